package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.CommonModel;

/**
 * Sends a report; the server's reply text comes back on success, a failure as a toast.
 */
public interface ReportContract {
    interface View extends BaseView {
        void showReportResult(String result);
    }

    abstract class Presenter extends BasePresenter<ReportContract.View, CommonModel> {

        public Presenter(ReportContract.View baseView, CommonModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void report(BaseInputBean input);
    }
}
