/*
 * Lets one View hold two paged project lists served by a single Presenter over ProjectModel.
 * getHomeProjects and getMinSuProjects both take a BaseInputBean and both yield
 * PageResult<HomeProjectBean>, yet each has its own show method, so the View can tell which list a
 * page belongs to.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

/**
 * The home project list and the MinSu project list, both paged.
 */
public interface HomeProjectContract {

    interface View extends BaseView {
        void showHomeProjectResult(PageResult<HomeProjectBean> listResult);
        void showMinsuProjectResult(PageResult<HomeProjectBean> listResult);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeProjects(BaseInputBean inputBean);

        public abstract void getMinSuProjects(BaseInputBean inputBean);
    }
}
