/*
 * Links a home-page View to a Presenter over ProjectModel. getHomeAds takes one BaseInputBean, and
 * the concrete presenter delivers a PageResult of HomeAdBean rows to showHomeAdResult, the View's
 * only callback.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

/**
 * Ads of a home page, by ad type.
 */
public interface HomeAdContract {

    interface View extends BaseView {
        void showHomeAdResult(PageResult<HomeAdBean> listResult);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeAds(BaseInputBean inputBean);
    }
}
