/*
 * Submits a report through CommonModel.report with a new DataObserver per call. Progress appears
 * at subscription, the reply string goes to showReportResult and an error message goes to
 * showToast. onFinish hides the progress.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.ReportContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;

import io.reactivex.disposables.Disposable;

public class ReportPresenter extends ReportContract.Presenter {

    public ReportPresenter(ReportContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void report(BaseInputBean input) {
        model.report(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs when the request is subscribed, so the progress text is up before any reply
                // can arrive; onFinish is where it is taken down.
                view.showProgress("正在提交");
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach) {
                    view.showReportResult(data);
                }
            }

            @Override
            protected void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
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
