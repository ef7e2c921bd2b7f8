package com.example.administrator.dmtest.base;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Splits a paged response. A success flag goes to onSuccess. A failed flag or a stream error goes
 * to onError(String) and then onFinish.
 */
public abstract class PageObserver<T> implements Observer<PageResult<T>> {

    protected PageObserver() {
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = e.getMessage();
        // Network failures get fixed user-facing text. Any other throwable keeps getMessage(),
        // which can be null.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            errorMsg = "链接失败，请检查网络或稍后重试";
            e.printStackTrace();
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求超时，请检查网络或稍后重试";
            e.printStackTrace();
        } else if (e instanceof NoRouteToHostException) {
            errorMsg = "链接失败，请检查网络或稍后重试";
            e.printStackTrace();
        } else if (e instanceof IllegalStateException) {
            errorMsg = e.toString();
            e.printStackTrace();
        }
        // onFinish follows every stream error, so subclasses can end a loading state in one place.
        onError(errorMsg);
        onFinish();
    }

    @Override
    public void onNext(PageResult<T> responseResult) {
        // After a success, onFinish is left to onComplete.
        if (responseResult.isSuccess()) {
            onSuccess(responseResult);
        } else {
            onError(responseResult.getMsg());
            onFinish();
        }
    }

    protected abstract void onSuccess(PageResult<T> responseResult);

    protected abstract void onFinish();

    public abstract void onError(String errorMsg);
}
