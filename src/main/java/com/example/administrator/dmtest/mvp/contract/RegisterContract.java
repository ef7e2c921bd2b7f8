/*
 * Joins a registration View to a Presenter over AccountModel. register sends a BaseInputBean, and
 * the implementation passes the reply string, not a user object, to showRegisterResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.AccountModel;

/**
 * Registering a new account.
 */
public interface RegisterContract {

    interface View extends BaseView {
        void showRegisterResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {

        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void register(BaseInputBean inputBean);
    }
}
