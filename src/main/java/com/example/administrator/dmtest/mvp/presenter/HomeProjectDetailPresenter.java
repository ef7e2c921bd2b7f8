/*
 * Backs a project detail screen with three independent calls to the project model: the project
 * detail, the merchant info, and adding the project to the collection. Each call has its own
 * observer and passes its result to a matching view method, except addCollect, whose String result
 * is shown as a toast. No state is shared between the calls, so the presenter needs them in no set
 * order. No progress is shown, and results and errors reach the view only while isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.ProjectDetailObserver;
import com.example.administrator.dmtest.base.ProjectDetailResult;
import com.example.administrator.dmtest.bean.MerchantBean;
import com.example.administrator.dmtest.mvp.contract.HomeProjectDetailContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class HomeProjectDetailPresenter extends HomeProjectDetailContract.Presenter {

    public HomeProjectDetailPresenter(HomeProjectDetailContract.View view, ProjectModel model) {
        super(view,model);
    }

    @Override
    public void getHomeProjectDetail(BaseInputBean mBaseInputBean) {
        // ProjectDetailObserver is used here instead of a DataObserver, and its
        // ProjectDetailResult goes to the view whole.
        model.getHomeProjectDetail(mBaseInputBean, new ProjectDetailObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(ProjectDetailResult data) {
                if(isAttach){
                    view.showHomeProjectDetailResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String message) {
                if(isAttach){
                    Logger.d(message);
                    view.showToast(message);
                }
            }
        });
    }

    @Override
    public void getMerchantInfo(BaseInputBean mBaseInputBean) {
        // Merchant info comes from a separate model call, so the view receives it through
        // showMerchantInfoResult apart from the detail result.
        model.getMerchantInfo(mBaseInputBean, new DataObserver<MerchantBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(MerchantBean data) {
                if(isAttach){
                    view.showMerchantInfoResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String message) {
                if(isAttach){
                    Logger.d(message);
                    view.showToast(message);
                }
            }
        });
    }

    @Override
    public void addCollect(BaseInputBean mBaseInputBean) {
        // The success text goes to no result method and appears only as a toast; unlike the other
        // two calls, errors here are not logged.
        model.addCollect(mBaseInputBean, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(String data) {
                // data is the server's reply text.
                if(isAttach){
                    view.showToast(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String message) {
                // A second collect of the same project is refused with the server's message.
                if(isAttach){
                    view.showToast(message);
                }
            }
        });
    }
}
