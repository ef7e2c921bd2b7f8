// A small replacement for com.zgg.commonlibrary (GifLoadOneTimeGif), written for this app.
package com.zgg.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.Animatable2Compat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays a GIF resource in an image view a given number of times, then reports that it is over.
 */
public final class GifLoadOneTimeGif {

    /** Told once, on the main thread, when the GIF has played all its loops. */
    public interface GifListener {
        void gifPlayComplete();
    }

    private GifLoadOneTimeGif() {
    }

    /**
     * @param resId     a GIF in res/drawable or res/mipmap
     * @param loopCount how many times to play it; 0 or less plays it forever (no completion)
     * @param listener  told when the last loop ends; also told when the GIF cannot be loaded or has
     *                  a single frame, so a screen waiting for it does not stay stuck
     */
    public static void loadOneTimeGif(Context context, int resId, ImageView imageView,
                                      final int loopCount, final GifListener listener) {
        if (imageView == null) return;
        Context ctx = context != null ? context : imageView.getContext();
        if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
            return;
        }
        final Once once = new Once(listener);
        Glide.with(ctx)
                .asGif()
                .load(resId)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        once.post();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        resource.setLoopCount(loopCount > 0 ? loopCount : GifDrawable.LOOP_FOREVER);
                        if (loopCount > 0 && resource.getFrameCount() <= 1) {
                            // A still image never runs, so it never ends by itself.
                            once.post();
                            return false;
                        }
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                once.post();
                            }
                        });
                        return false;
                    }
                })
                .into(imageView);
    }

    /** Delivers the completion at most once, on the main thread. */
    private static final class Once implements Runnable {
        private final GifListener listener;
        private boolean posted;

        Once(GifListener listener) {
            this.listener = listener;
        }

        void post() {
            if (posted || listener == null) return;
            posted = true;
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            listener.gifPlayComplete();
        }
    }
}
