/*
 * Gives one View two code-sending requests over AccountModel. sendCode and sendThirdCode each take
 * a BaseInputBean and each report a string to its own show method, so a screen that uses both can
 * tell which request answered.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.AccountModel;

/**
 * SMS codes for registration and for binding a third-party account.
 */
public interface SendCodeContract {

    interface View extends BaseView {
        void showSendCodeResult(String result);
        void showSendThirdCodeResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {

        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void sendCode(BaseInputBean inputBean);

        public abstract void sendThirdCode(BaseInputBean inputBean);
    }
}
