/*
 * Turns an RxJava stream of ProjectDetailResult into success and error callbacks. A result whose
 * state is true goes to onSuccess. A false state or a stream error goes to the string onError.
 * Known network exceptions are swapped for fixed messages before onError runs. onFinish runs after
 * a stream error or after completion.
 */
package com.example.administrator.dmtest.base;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ProjectDetailObserver implements Observer<ProjectDetailResult> {
    protected ProjectDetailObserver(){

    }
    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // As in PageObserver, onFinish follows the error, since no onComplete comes after it.
        String errorMsg = e.getMessage();
        // Unknown host and refused connection share the same fixed message as
        // NoRouteToHostException below, and each of these branches also prints the stack trace.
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
            // IllegalStateException reports its toString, which adds the class name to the
            // message. Any other exception type keeps getMessage, which may be null.
            errorMsg = e.toString();
            e.printStackTrace();
        }
        onError(errorMsg);
        onFinish();
    }

    @Override
    public void onNext(ProjectDetailResult responseResult) {
        if (responseResult.getState()) {
            onSuccess(responseResult);
        } else {
            // A false state calls only onError here, unlike PageObserver, so onFinish for this
            // case waits on onComplete.
            onError(responseResult.getMsg());
        }
    }

    protected abstract void onSuccess(ProjectDetailResult responseResult);

    protected abstract void onFinish();

    public abstract void onError(String errorMsg);
}
