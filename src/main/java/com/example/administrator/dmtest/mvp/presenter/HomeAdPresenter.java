/*
 * Fetches the home page ads from the project model as a paged list and hands the whole PageResult
 * of HomeAdBean to the view. No progress is shown, and both the result and any error toast are
 * dropped once isAttach is false.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;

import io.reactivex.disposables.Disposable;

public class HomeAdPresenter extends HomeAdContract.Presenter {

    public HomeAdPresenter(HomeAdContract.View view, ProjectModel model) {
        super(view,model);
    }

    @Override
    public void getHomeAds(BaseInputBean mBaseInputBean) {
        // The caller's BaseInputBean is passed to getHomeAd as is; this presenter adds nothing to
        // the request.
        model.getHomeAd(mBaseInputBean, new PageObserver<HomeAdBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(PageResult<HomeAdBean> pageResult) {
                if(isAttach){
                    view.showHomeAdResult(pageResult);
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
