/*
 * Runs the two third-party account steps through AccountModel, each returning a UserBean to its
 * own view method. thirdValid works silently, with empty onSubscribe and onFinish. thirdLogin
 * shows a progress message on subscribe and hides it in onFinish. Both forward results and errors
 * only while isAttach is true, and errors appear as toasts.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.ThirdLoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class ThirdLoginPresenter extends ThirdLoginContract.Presenter {

    public ThirdLoginPresenter(ThirdLoginContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void thirdValid(BaseInputBean input) {
        // The check runs without a progress display, and the UserBean it returns is passed to
        // showThirdValidResult.
        model.thirdValid(input, new DataObserver<UserBean>() {
            @Override
            protected void onSuccess(UserBean data) {
                if (isAttach){
                    view.showThirdValidResult(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    @Override
    public void thirdLogin(BaseInputBean input) {
        // Logging in brackets the request with progress, and its UserBean goes to
        // showThirdLoginResult.
        model.thirdLogin(input, new DataObserver<UserBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Called on subscribe without an isAttach check; onFinish takes the indicator down
                // the same way.
                view.showProgress("....");
            }

            @Override
            protected void onSuccess(UserBean data) {
                if (isAttach){
                    view.showThirdLoginResult(data);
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
}
