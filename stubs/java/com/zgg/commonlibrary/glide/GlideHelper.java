// A small replacement for com.zgg.commonlibrary (GlideHelper), written for this app.
package com.zgg.commonlibrary.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading shortcuts on top of Glide. A url may be a web address or a local file path.
 * Loads for an activity that is finishing or destroyed are skipped, since Glide refuses them.
 */
public final class GlideHelper {

    /** Dark veil laid over images loaded by {@link #loadColorFilterImage}, so text on top stays readable. */
    private static final int DIM_COLOR = Color.argb(0x66, 0, 0, 0);

    private GlideHelper() {
    }

    /** Loads an image from a url or file path, as is. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        RequestManager manager = manager(context, imageView);
        if (manager == null) return;
        manager.load(url).into(imageView);
    }

    /** Loads an image from a url or file path, cropped to a circle. */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        RequestManager manager = manager(context, imageView);
        if (manager == null) return;
        manager.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Loads a drawable or mipmap resource, as is. */
    public static void loadResImage(Context context, ImageView imageView, int resId) {
        RequestManager manager = manager(context, imageView);
        if (manager == null) return;
        manager.load(resId).into(imageView);
    }

    /** Loads a drawable or mipmap resource, cropped to a circle. */
    public static void loadResCircleImage(Context context, ImageView imageView, int resId) {
        RequestManager manager = manager(context, imageView);
        if (manager == null) return;
        manager.load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Loads an image from a url or file path and darkens it with a translucent black filter. */
    public static void loadColorFilterImage(Context context, ImageView imageView, String url) {
        RequestManager manager = manager(context, imageView);
        if (manager == null) return;
        imageView.setColorFilter(DIM_COLOR, PorterDuff.Mode.SRC_ATOP);
        manager.load(url).into(imageView);
    }

    private static RequestManager manager(Context context, ImageView imageView) {
        if (imageView == null) return null;
        Context ctx = context != null ? context : imageView.getContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }
        return Glide.with(ctx);
    }
}
