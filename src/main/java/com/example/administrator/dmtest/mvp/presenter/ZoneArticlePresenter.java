/*
 * Loads articles for the zone described by the input bean through the article model. The whole
 * PageResult, not just its data list, goes to the view. Errors become a toast, both view calls run
 * only while isAttach is true, and no progress is shown.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

public class ZoneArticlePresenter extends ZoneArticleContract.Presenter {
    public ZoneArticlePresenter(ZoneArticleContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void getZoneArticleById(BaseInputBean inputBean) {
        model.getZoneArticleById(inputBean,new PageObserver<ArticleDetailBean>() {
            @Override
            protected void onSuccess(PageResult<ArticleDetailBean> result) {
                if (isAttach) {
                    view.showZoneArticleByIdResult(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Unlike the upload and weather presenters, the message is not logged and goes
                // straight to a toast.
                if (isAttach) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
