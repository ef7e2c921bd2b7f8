/*
 * Compresses images with the Luban library into a shared cache folder and gives the resulting
 * paths to the view. compressorImages takes a list and reports once it holds one path per source,
 * while compressorImage reports its single file at once. Both use getPath for the target folder
 * and getFileName for output names, and the filter leaves out empty paths and GIF files. A failed
 * compression falls back to a source path, and nothing starts unless isAttach is true at the call.
 */
package com.example.administrator.dmtest.mvp.presenter;

import android.text.TextUtils;

import com.example.administrator.dmtest.App;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.uti.Conts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCompressorPresenter extends ImageCompressorContract.Presenter {

    public ImageCompressorPresenter(ImageCompressorContract.View view, BaseModel model) {
        super(view, model);
    }


    @Override
    public void compressorImages(final List<String> sourceFilePaths) {
        if (isAttach) {
            // Gets one entry per source, in callback order; its size also serves as the index of
            // the next source in onError.
            final List<String> compressFilePaths = new ArrayList<>();
            Luban.with(App.getApplication())
                    .load(sourceFilePaths) //传人要压缩的图片列表
                    .ignoreBy(50)     // 设置压缩阈值,单位kb
                    .setTargetDir(getPath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // The source's place in the list keeps two files of one name from
                            // different folders apart in the one cache directory.
                            return sourceFilePaths.indexOf(filePath) + "_" + getFileName(filePath);
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Lower-casing catches any case of the extension, so "PIC.GIF" is left
                            // out as well as "pic.gif".
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })                                                 //设置压缩监听
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            compressFilePaths.add(file.getAbsolutePath());
                            // Reaching the source count means every image has produced an entry:
                            // with three sources, the view is called on the third callback,
                            // success or error.
                            if (compressFilePaths.size() == sourceFilePaths.size() && isAttach) {
                                view.showCompressFilePaths(compressFilePaths);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Takes the source at the position equal to the entries so far: with
                            // sources A, B, C, if A succeeded and B fails, size is 1 and B's path
                            // is added uncompressed.
                            String surcePath = sourceFilePaths.get(compressFilePaths.size());
                            compressFilePaths.add(surcePath);
                            if (compressFilePaths.size() == sourceFilePaths.size() && isAttach) {
                                view.showCompressFilePaths(compressFilePaths);
                            }
                            e.printStackTrace();
                        }
                    }).launch();
        }
    }

    @Override
    public void compressorImage(String sourceFilePath) {
        if (isAttach) {
            Luban.with(App.getApplication())
                    .load(sourceFilePath)
                    .ignoreBy(50)
                    .setTargetDir(getPath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            return getFileName(filePath);
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            view.showCompressFilePath(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the original path is shown, so the view still gets an
                            // image path.
                            view.showCompressFilePath(sourceFilePath);
                            e.printStackTrace();
                        }
                    }).launch();
        }
    }

    /**
     * Keeps the last path segment; only if that is empty does it build a name from the time plus a
     * random number under 1000, added as numbers (1000 and 500 give 1500), then the text from the
     * last dot, which must exist or substring throws.
     */
    private String getFileName(String path) {
        File file = new File(path);
        String name = file.getName();
        if (TextUtils.isEmpty(name)) {
            String suffix = path.substring(path.lastIndexOf("."), path.length());
            name = System.currentTimeMillis() + (int) (Math.random() * 1000) + (TextUtils.isEmpty(suffix) ? ".jpg" : suffix);
        }
        return name;
    }


    private String getPath() {
        // mkdirs creates the folder and any missing parents, and the path is returned in every
        // case.
        String path = Conts.Cache.SDCardRoot + File.separator + Conts.Cache.COMPRESS_IMAGE_CACHE_DIR;
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
