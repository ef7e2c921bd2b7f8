/*
 * Describes a project detail screen whose Presenter, over ProjectModel, runs separate requests
 * from BaseInputBean inputs. getHomeProjectDetail feeds a ProjectDetailResult to
 * showHomeProjectDetailResult, and getMerchantInfo feeds a MerchantBean to showMerchantInfoResult.
 * addCollect is a third request on the same model, and View declares no dedicated callback for it.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.ProjectDetailResult;
import com.example.administrator.dmtest.bean.MerchantBean;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

/**
 * A project's detail and its merchant, loaded by two requests.
 */
public interface HomeProjectDetailContract {

    interface View extends BaseView {
        void showHomeProjectDetailResult(ProjectDetailResult result);
        void showMerchantInfoResult(MerchantBean merchantBean);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View baseView, ProjectModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getHomeProjectDetail(BaseInputBean inputBean);

        public abstract void getMerchantInfo(BaseInputBean inputBean);

        public abstract void addCollect(BaseInputBean inputBean);
    }
}
