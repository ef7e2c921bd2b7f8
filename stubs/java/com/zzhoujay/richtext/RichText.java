// Small replacement for the zzhoujay RichText library, written for this app.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Renders an HTML string into a TextView. Images (&lt;img src="http..."&gt;) are downloaded in the
 * background into the cache directory, scaled to the view's width, and the text is rendered again
 * once they are there.
 */
public class RichText {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "richtext-image");
            t.setDaemon(true);
            return t;
        }
    });
    private static volatile File cacheDir;
    /** Sources being fetched, or that failed (not retried). */
    private static final Set<String> PENDING = Collections.synchronizedSet(new HashSet<String>());
    /** The RichText last put into each TextView (main thread only). */
    private static final Map<TextView, RichText> SHOWN = new WeakHashMap<>();

    private final String html;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    /** Sets the image cache to &lt;app cache&gt;/richtext. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richtext");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /**
     * Here from returns a RichText whose only use is into; in the library, from returns a builder
     * that takes further display options before into is called.
     */
    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Shows the HTML in textView; links are clickable. */
    public void into(final TextView textView) {
        if (cacheDir == null) {
            initCacheDir(textView.getContext());
        }
        SHOWN.put(textView, this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        render(textView);
    }

    @SuppressWarnings("deprecation")
    private void render(final TextView textView) {
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return image(textView, source);
            }
        }, null));
    }

    private Drawable image(final TextView textView, final String source) {
        final File file = cacheFile(source);
        if (file != null && file.isFile()) {
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (maxWidth <= 0) {
                maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
            }
            Bitmap bitmap = decode(file, maxWidth);
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(textView.getResources(), bitmap);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (w > maxWidth) {
                    h = Math.round(h * (maxWidth / (float) w));
                    w = maxWidth;
                }
                d.setBounds(0, 0, w, h);
                return d;
            }
        } else if (file != null && source != null
                && (source.startsWith("http://") || source.startsWith("https://"))
                && PENDING.add(source)) {
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    if (download(source, file)) {
                        PENDING.remove(source);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (SHOWN.get(textView) == RichText.this) {
                                    render(textView);
                                }
                            }
                        });
                    }
                }
            });
        }
        Drawable empty = new ColorDrawable(0x00000000);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }

    private static File cacheFile(String source) {
        File dir = cacheDir;
        if (dir == null || source == null) {
            return null;
        }
        return new File(dir, Integer.toHexString(source.hashCode()) + "_" + source.length());
    }

    private static Bitmap decode(File file, int maxWidth) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), o);
    }

    private static boolean download(String source, File target) {
        File part = new File(target.getPath() + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(source).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return part.renameTo(target);
        } catch (Exception e) {
            part.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
