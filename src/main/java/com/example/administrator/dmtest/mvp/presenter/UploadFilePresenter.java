/*
 * Turns local image paths into multipart bodies and hands them to the file model, either one file
 * or a batch, then passes the outcome to the view. Each request gets its own callback object.
 * Apart from the single upload's progress message, every view call in those callbacks runs only
 * while isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFilePresenter extends UploadFileContract.Presenter {
    public UploadFilePresenter(UploadFileContract.View view, FileModel model) {
        super(view, model);
    }

    @Override
    public void uploadFile(String path) {
        File file = new File(path);
        // Each part uses the fixed media type image/jpeg. The single upload also sends under the
        // form field "uploadFile" with the fixed filename "lgh.jpg"; only the log line shows the
        // file's real name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        Logger.d(file.getName());
        MultipartBody.Part multiPart =
                MultipartBody.Part.createFormData("uploadFile", "lgh.jpg", requestBody);
        // On success the view receives the returned URL. Progress is hidden in onFinish and again
        // in onError, which also logs the message and shows it as a toast.
        model.uploadFile(multiPart, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("正在上传。。。");
            }

            @Override
            protected void onSuccess(String url) {
                if (isAttach) {
                    view.showUploadFileResult(url);
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach) {
                    view.hideProgress();
                    Logger.d(errorMsg);
                    view.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void uploadFiles(List<String> pathList) {
        // Map keys must differ per file, so the loop index is part of each key; a HashMap keeps no
        // insertion order. An empty list gives an empty map, which is still passed to the model.
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The key carries its own quote and filename, so once placed inside a quoted form-data
            // name it reads as field multipartFiles with, for index 0, the filename "0lgh.jpg".
            params.put("multipartFiles\"; filename=\"" + i + "lgh.jpg", body);
        }
        model.uploadFiles(params, new PageObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (isAttach) {
                    view.showProgress("正在上传...");
                }
            }

            @Override
            protected void onSuccess(PageResult<String> result) {
                if (isAttach) {
                    // Only the page result's data list reaches the view.
                    view.showUploadFilesResult(result.getData());
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach) {
                    view.hideProgress();
                    Logger.d(errorMsg);
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
