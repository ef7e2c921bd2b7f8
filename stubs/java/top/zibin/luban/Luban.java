// Small stand-in for the Luban image compression library, written here; only what the app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images one after another on a background thread: each is scaled so its longest side
 * is at most MAX_SIDE and saved as a JPEG. Files the filter rejects, or smaller than ignoreBy KB,
 * are handed back as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnRenameListener renameListener;
        private CompressionPredicate predicate;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            final List<String> sources = new ArrayList<>(paths);
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : sources) {
                        post(handler, new Runnable() {
                            @Override
                            public void run() {
                                compressListener.onStart();
                            }
                        });
                        try {
                            final File result = compress(path);
                            post(handler, new Runnable() {
                                @Override
                                public void run() {
                                    compressListener.onSuccess(result);
                                }
                            });
                        } catch (final Exception | OutOfMemoryError e) {
                            post(handler, new Runnable() {
                                @Override
                                public void run() {
                                    compressListener.onError(e);
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }

        private void post(Handler handler, Runnable runnable) {
            if (compressListener != null) {
                handler.post(runnable);
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (!source.isFile()) {
                throw new IOException("not a file: " + path);
            }
            if (source.length() <= ignoreBy * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longest = Math.max(options.outWidth, options.outHeight);
            if (longest <= 0) {
                throw new IOException("cannot decode image: " + path);
            }
            int sampleSize = 1;
            // The sample size here is the smallest power of two that brings the longest side to
            // 1280 or less. For example, a 4000 px side gives 4000/1 and 4000/2 = 2000, both above
            // 1280, then stops at 4000/4 = 1000, so the size is 4. The public Luban library picks
            // its sample size by its own rules from both sides of the image instead.
            while (longest / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            File target = targetFile(path);
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private File targetFile(String path) throws IOException {
            File dir = TextUtils.isEmpty(targetDir)
                    ? new File(context.getCacheDir(), "luban_disk_cache") : new File(targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(path) : null;
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
            }
            return new File(dir, name);
        }
    }
}
