/*
 * Requests verification codes through AccountModel, once for the normal flow and once for the
 * third-party flow. Each flow hands its returned String to its own view method. Both show a
 * progress message on subscribe, hide it in onFinish and report errors as a toast. They differ in
 * that sendThirdCode checks isAttach before every view call, progress included, while sendCode
 * checks it only for the result and the error.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.SendCodeContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class SendCodePresenter extends SendCodeContract.Presenter {

    public SendCodePresenter(SendCodeContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void sendCode(BaseInputBean input) {
        // The result String goes to showSendCodeResult; the progress calls around it are made
        // without checking isAttach.
        model.sendCode(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("获取验证码....");
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showSendCodeResult(data);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void sendThirdCode(BaseInputBean input) {
        // Same flow as sendCode, but the result goes to showSendThirdCodeResult so the view can
        // tell which request finished.
        model.sendThirdCode(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every view call in this observer, progress included, is skipped once isAttach is
                // false.
                if (isAttach){
                    view.showProgress("获取验证码....");
                }
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showSendThirdCodeResult(data);
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
