/*
 * Loads an article's comment list and sends stars and comments through the comment model, handing
 * each result to the view. getCommentList uses a PageObserver and passes the whole PageResult of
 * CommentBean items, while addStar and addComment use DataObserver and pass a String. None of the
 * three shows progress, since onSubscribe and onFinish are empty. Errors are logged with Logger
 * and shown as a toast only while isAttach is true, so a detached view gets neither.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.CommentBean;
import com.example.administrator.dmtest.mvp.contract.ArticleCommentContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class ArticleCommentPresenter extends ArticleCommentContract.Presenter {

    public ArticleCommentPresenter(ArticleCommentContract.View view, CommentModel model) {
        super(view,model);
    }

    @Override
    public void getCommentList(BaseInputBean mBaseInputBean) {
        // The PageResult is passed on whole; the presenter keeps no page state between calls.
        model.getArticleCommentList(mBaseInputBean, new PageObserver<CommentBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(PageResult<CommentBean> pageResult) {
                if(isAttach){

                    view.showCommentListResult(pageResult);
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
    public void addStar(BaseInputBean mBaseInputBean) {
        // Goes to the model's addProjectStar, and its String result is passed to showAddStarResult
        // unchanged.
        model.addProjectStar(mBaseInputBean, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(String s) {
                if(isAttach){
                    view.showAddStarResult(s);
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
    public void addComment(BaseInputBean mBaseInputBean) {
        // Likewise goes to addProjectComment, and its String result reaches showAddCommentResult
        // unchanged.
        model.addProjectComment(mBaseInputBean, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(String s) {
                if(isAttach){
                    view.showAddCommentResult(s);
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
}
