/*
 * Submits the registration input to AccountModel and mirrors the request on the view. A progress
 * message goes up when the subscription starts and comes down in onFinish. The returned String
 * goes to showRegisterResult, and an error message becomes a toast. Delivery of results and errors
 * is guarded by isAttach.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.RegisterContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void register(BaseInputBean input) {
        model.register(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Raised on subscribe so the indicator is visible before any result can arrive;
                // onFinish takes it down again.
                view.showProgress("注册中....");
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showRegisterResult(data);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                // A failed registration is only toasted; showRegisterResult is called just on
                // success.
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
