/*
 * Drives the project comment screen by passing a BaseInputBean to CommentModel along with an
 * anonymous observer that forwards the model's answer to the matching show method on the view. The
 * comment list arrives as a PageResult, while starring and commenting each return a String.
 * Results and errors reach the view only while isAttach is true. Errors are also logged through
 * Logger before they are shown as a toast. None of the three calls shows a progress indicator.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.CommentBean;
import com.example.administrator.dmtest.mvp.contract.ProjectCommentContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class ProjectCommentPresenter extends ProjectCommentContract.Presenter {

    public ProjectCommentPresenter(ProjectCommentContract.View view, CommentModel model) {
        super(view, model);
    }

    @Override
    public void getCommentList(BaseInputBean input) {
        // PageObserver is used because the list comes back paged, and the whole PageResult, not
        // just its items, is handed to showCommentListResult.
        model.getProjectCommentList(input, new PageObserver<CommentBean>() {
            @Override
            protected void onSuccess(PageResult<CommentBean> data) {
                if (isAttach){
                    view.showCommentListResult(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The message is written to the Logger debug log as well as toasted, so it can
                // still be traced after the toast disappears.
                if (isAttach){
                    Logger.d(errorMsg);
                    view.showToast(errorMsg);
                }
            }

            // Left empty because onSubscribe shows no progress, so there is nothing to hide when
            // the call ends.
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void addStar(BaseInputBean input) {
        // Starring yields a single String, so a DataObserver is used instead of a PageObserver,
        // and the string goes straight to showAddStarResult.
        model.addProjectStar(input, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddStarResult(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    Logger.d(errorMsg);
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
    public void addComment(BaseInputBean input) {
        // Same callback shape as addStar; only the model call and the receiving view method
        // differ.
        model.addProjectComment(input, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddCommentResult(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    Logger.d(errorMsg);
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
