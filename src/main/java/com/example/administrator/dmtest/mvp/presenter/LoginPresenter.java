/*
 * Logs in through the account model and hands the resulting UserBean to the view, or the error
 * text as a toast. A progress message is shown when the request is subscribed and hidden in
 * onFinish, and the result and toast are delivered only while isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view, AccountModel model) {
            super(view,model);
    }

    @Override
    public void login(BaseInputBean mBaseInputBean) {

        model.login(mBaseInputBean, new DataObserver<UserBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // showProgress and hideProgress run without the isAttach check that guards the
                // result and error calls.
                view.showProgress("登录中....");
            }

            @Override
            protected void onSuccess(UserBean userBean) {
                if(isAttach){
                    view.showLoginResult(userBean);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String message) {
                if(isAttach){
                    view.showToast(message);
                }
            }
        });
    }
}
