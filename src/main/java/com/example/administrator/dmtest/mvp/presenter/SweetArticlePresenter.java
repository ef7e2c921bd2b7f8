/*
 * Loads article lists and article details through ArticleModel and hands them to the view. Both
 * methods take a BaseInputBean and use a PageObserver, so the view always receives a PageResult.
 * While isAttach is true, a success goes to the matching show method and an error goes to a toast.
 * Neither call shows or hides progress, which is why onSubscribe and onFinish are empty.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.contract.SweetArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

public class SweetArticlePresenter extends SweetArticleContract.Presenter {

    public SweetArticlePresenter(SweetArticleContract.View view, ArticleModel model) {
        super(view, model);
    }

    @Override
    public void getSweetArticles(BaseInputBean input) {
        // The paged list of SweetArticleBean is passed whole to showSweetArticleResult.
        model.getSweetArticles(input, new PageObserver<SweetArticleBean>() {
            @Override
            protected void onSuccess(PageResult<SweetArticleBean> data) {
                if (isAttach){
                    view.showSweetArticleResult(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getSweetArticleDetail(BaseInputBean input) {
        // The detail is also requested through a PageObserver, so the view gets a PageResult of
        // ArticleDetailBean rather than a single bean.
        model.getSweetArticleDetail(input, new PageObserver<ArticleDetailBean>() {
            @Override
            protected void onSuccess(PageResult<ArticleDetailBean> data) {
                if (isAttach){
                    view.showSweetArticleDetailResult(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Errors are only toasted; no detail result is sent to the view on failure.
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
