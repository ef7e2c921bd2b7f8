package com.example.administrator.dmtest.base;

import io.reactivex.Observer;

/**
 * Splits a single-result response like PageObserver does: a success flag hands the payload to
 * onSuccess; a failed flag or a stream error goes to onError(String) and then onFinish.
 * onSubscribe is left to the subclasses.
 */
public abstract class DataObserver<T> implements Observer<BaseResult<T>> {

    protected DataObserver() {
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
    public void onNext(BaseResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onError(result.getMsg());
            onFinish();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFinish();

    public abstract void onError(String errorMsg);
}
