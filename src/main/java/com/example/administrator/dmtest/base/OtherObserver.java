package com.example.administrator.dmtest.base;

import io.reactivex.Observer;

/**
 * For outside APIs that send no envelope: every reply goes to onSuccess. Stream errors are mapped
 * as in PageObserver and followed by onFinish.
 */
public abstract class OtherObserver<T> implements Observer<T> {

    protected OtherObserver() {
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onError(ErrorMsgHelper.getErrorMsg(e));
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFinish();

    public abstract void onError(String errorMsg);
}
