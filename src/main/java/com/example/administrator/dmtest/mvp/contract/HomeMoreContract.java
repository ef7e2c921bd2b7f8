/*
 * Connects a merchant list View to a Presenter over ProjectModel. getHomeMore sends one
 * BaseInputBean, and its implementation returns a page of HomeMoreResultBean rows through
 * showHomeMoreResult, the only callback the View declares.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

/**
 * The paged list of merchants by city and type.
 */
public interface HomeMoreContract {

    interface View extends BaseView {
        void showHomeMoreResult(PageResult<HomeMoreResultBean> listResult);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeMore(BaseInputBean inputBean);
    }
}
