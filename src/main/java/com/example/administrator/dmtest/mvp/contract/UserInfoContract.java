/*
 * Connects a profile screen to a Presenter over AccountModel. updateUserInfo sends a
 * BaseInputBean, and its implementation returns a UserBean to showUpdateUserInfoResult, so the
 * View gets a user object back rather than a status string.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.model.AccountModel;

/**
 * Updating the user's profile.
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void showUpdateUserInfoResult(UserBean userBean);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {

        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void updateUserInfo(BaseInputBean inputBean);
    }
}
