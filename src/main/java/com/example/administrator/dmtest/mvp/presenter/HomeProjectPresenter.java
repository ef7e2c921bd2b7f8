/*
 * Loads two paged lists of HomeProjectBean from the project model, the home projects and the MinSu
 * projects, and passes each PageResult to its own view method. Both calls use the same handling:
 * no progress is shown, and results and error toasts reach the view only while isAttach holds.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

import io.reactivex.disposables.Disposable;

public class HomeProjectPresenter  extends HomeProjectContract.Presenter {

    public HomeProjectPresenter(HomeProjectContract.View view, ProjectModel model) {
            super(view,model);
    }

    @Override
    public void getHomeProjects(BaseInputBean mBaseInputBean) {
        // The two lists use separate observers, so a failure in one leaves the other's result
        // untouched; errors from either end in the same toast method.
        model.getHomeProject(mBaseInputBean, new PageObserver<HomeProjectBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(PageResult<HomeProjectBean> pageResult) {
                if(isAttach){
                    view.showHomeProjectResult(pageResult);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String message) {
                if(isAttach){
                    view.showToast(message);
                }
            }
        });
    }

    @Override
    public void getMinSuProjects(BaseInputBean mBaseInputBean) {
        // This list has the same item type as the home list; only the model call and the view
        // method differ, so the view tells the lists apart by which method it receives.
        model.getMinSuProject(mBaseInputBean, new PageObserver<HomeProjectBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            protected void onSuccess(PageResult<HomeProjectBean> pageResult) {
                if(isAttach){
                    view.showMinsuProjectResult(pageResult);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String message) {

                if(isAttach){
                    view.showToast(message);
                }

            }
        });

    }
}
