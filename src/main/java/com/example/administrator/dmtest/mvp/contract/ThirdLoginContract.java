/*
 * Splits third-party sign-in into two AccountModel requests. thirdValid and thirdLogin each take a
 * BaseInputBean and each return a UserBean to its own View callback, showThirdValidResult or
 * showThirdLoginResult, so the screen can handle the check and the login separately.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.model.AccountModel;

/**
 * Checking and logging in a third-party account.
 */
public interface ThirdLoginContract {

    interface View extends BaseView {
        void showThirdValidResult(UserBean userBean);
        void showThirdLoginResult(UserBean userBean);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {

        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void thirdValid(BaseInputBean inputBean);

        public abstract void thirdLogin(BaseInputBean inputBean);
    }
}
