/*
 * Uploads images without any BaseInputBean or interface code. Both methods ask ApiManager for a
 * CommonApiService bound to IMG_UPLOAD_URL rather than the plain create address, then apply
 * RxjavaHelper.applySchedulers() and subscribe the caller's observer.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommonApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileModel extends BaseModel {
    private static FileModel model;

    private FileModel() {
    }

    public static synchronized FileModel newInstance() {
        if (model == null) {
            model = new FileModel();
        }
        return model;
    }

    public void uploadFile(MultipartBody.Part part, DataObserver observer) {
        // Sends one multipart part, and the reply reaches a DataObserver.
        ApiManager.getInstance().create(CommonApiService.class, ApiManager.IMG_UPLOAD_URL)
                .imageUpload(part)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void uploadFiles(Map<String, RequestBody> map, PageObserver<String> observer) {
        // Sends several files as a map of named request bodies, and the reply is read through a
        // PageObserver of String.
        ApiManager.getInstance().create(CommonApiService.class, ApiManager.IMG_UPLOAD_URL)
                .imagesUpload(map)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
