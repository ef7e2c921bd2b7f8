/*
 * Sends article requests through the article model and hands each outcome back to the view.
 * addArticle and publishSpecial follow one pattern: a progress message appears when the request is
 * subscribed, onFinish hides it, and the result or error text reaches the view only while isAttach
 * is true. The two calls differ only in the model method and the result type, an AddArticleReslut
 * or a plain String.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddArticleReslut;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

public class AddArticlePresenter extends AddArticleContract.Presenter {

    public AddArticlePresenter(AddArticleContract.View view, ArticleModel model) {
        super(view,model);
    }

    @Override
    public void addArticle(BaseInputBean mBaseInputBean) {
        // A new observer is built for each call, so the presenter keeps no request state between
        // calls.
        model.addArticle(mBaseInputBean, new DataObserver<AddArticleReslut>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showProgress("加载中。。。");
            }
            @Override
            protected void onSuccess(AddArticleReslut reslut) {
                // isAttach guards the result and error calls, but showProgress and hideProgress
                // run without it.
                if(isAttach){
                    view.showAddArticleResult(reslut);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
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
    public void publishSpecial(BaseInputBean mBaseInputBean) {
        model.publishSpecial(mBaseInputBean, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showProgress("加载中。。。");
            }

            @Override
            protected void onSuccess(String s) {
                if(isAttach){
                    view.showPublishSpecialResult(s);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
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
