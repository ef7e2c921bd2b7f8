/*
 * Pairs a View with a Presenter typed on plain BaseModel rather than a request model.
 * compressorImages turns a list of source paths into a list of paths for showCompressFilePaths,
 * and compressorImage does the same for a single path through showCompressFilePath.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;

import java.util.List;

/**
 * Local image compression; there is no model behind it.
 */
public interface ImageCompressorContract {

    interface View extends BaseView {
        void showCompressFilePaths(List<String> filePaths);
        void showCompressFilePath(String filePath);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View baseView, BaseModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void compressorImages(List<String> sourceFilePaths);

        public abstract void compressorImage(String sourceFilePath);
    }
}
