/*
 * Binds an upload View to a Presenter over FileModel that works on local path strings rather than
 * a BaseInputBean. uploadFile pairs one path with showUploadFileResult, and uploadFiles pairs a
 * path list with showUploadFilesResult's list.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.FileModel;

import java.util.List;

/**
 * Uploading one image or several; the View gets the URLs.
 */
public interface UploadFileContract {

    interface View extends BaseView {
        void showUploadFileResult(String url);
        void showUploadFilesResult(List<String> urls);
    }

    abstract class Presenter extends BasePresenter<View, FileModel> {

        public Presenter(View baseView, FileModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void uploadFile(String path);

        public abstract void uploadFiles(List<String> paths);
    }
}
