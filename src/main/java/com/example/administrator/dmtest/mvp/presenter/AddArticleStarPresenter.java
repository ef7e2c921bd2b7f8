/*
 * Asks the article model to add a star to an article, then passes the String result to the view,
 * or the error message as a toast. Unlike the add-article flow, no progress is shown, because
 * onSubscribe and onFinish are empty.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.mvp.contract.AddArticleStarContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

import io.reactivex.disposables.Disposable;

public class AddArticleStarPresenter extends AddArticleStarContract.Presenter {

    public AddArticleStarPresenter(AddArticleStarContract.View view, ArticleModel model) {
        super(view,model);
    }

    @Override
    public void addArticleStar(BaseInputBean mBaseInputBean) {
        model.addArticleStar(mBaseInputBean, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            protected void onSuccess(String reslut) {
                // The result and the error toast reach the view only while isAttach holds.
                if(isAttach){
                    view.showAddArticleStarResult(reslut);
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
