/*
 * Turns an RxJava stream of paged results into three callbacks. A successful page goes to
 * onSuccess, while a failed page or a stream error goes to the string onError. onFinish runs after
 * either failure path or after completion.
 */
package com.example.administrator.dmtest.base;

import io.reactivex.Observer;

public abstract class PageObserver<T> implements Observer<PageResult<T>> {

    protected PageObserver() {
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // ErrorMsgHelper turns the Throwable into display text before the string overload of
        // onError runs.
        String errorMsg = ErrorMsgHelper.getErrorMsg(e);
        onError(errorMsg);
        onFinish();
    }

    @Override
    public void onNext(PageResult<T> responseResult) {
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
