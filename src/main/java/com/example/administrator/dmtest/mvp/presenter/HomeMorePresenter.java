/*
 * Fetches a paged list of HomeMoreResultBean from the project model and passes the whole
 * PageResult to the view. No progress is shown, and the result or error toast reaches the view
 * only while isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

import io.reactivex.disposables.Disposable;

public class HomeMorePresenter extends HomeMoreContract.Presenter {

    public HomeMorePresenter(HomeMoreContract.View view, ProjectModel model) {
        super(view,model);
    }

    @Override
    public void getHomeMore(BaseInputBean baseInputBean) {
        // The PageResult is handed over whole, and the presenter keeps no page state of its own
        // between calls.
        model.getHomeMore(baseInputBean, new PageObserver<HomeMoreResultBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(PageResult<HomeMoreResultBean> pageResult) {
                if(isAttach){
                    view.showHomeMoreResult(pageResult);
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
