/*
 * Sends edited user details to the account model and shows either the updated user or the error as
 * a toast. A progress message is shown on subscribe and hidden on finish. Success and error reach
 * the view only while isAttach is true, and the error path does not hide progress itself.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    public UserInfoPresenter(UserInfoContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void updateUserInfo(BaseInputBean inputBean) {
        model.updateUserInfo(inputBean, new DataObserver<UserBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("修改中....");
            }

            @Override
            protected void onSuccess(UserBean userBean) {
                if (isAttach) {
                    // The view gets the UserBean returned by the model, not the submitted input.
                    view.showUpdateUserInfoResult(userBean);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
