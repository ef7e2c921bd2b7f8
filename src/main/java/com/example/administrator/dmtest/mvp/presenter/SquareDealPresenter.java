/*
 * Handles actions on a square and its comments through SquareModel: starring a comment, adding a
 * comment, liking, and deleting the square. Each method passes its typed input to the model with a
 * DataObserver<String>. While isAttach is true, it forwards the returned string to the view method
 * for that action, or the error message to a toast. Starring, commenting and liking run with no
 * progress display. Deleting shows a progress message on subscribe and hides it in onFinish, with
 * every view call guarded by isAttach.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.AddSquareCommentInput;
import com.example.administrator.dmtest.bean.AddSquareCommentStarInput;
import com.example.administrator.dmtest.bean.AddSquareLikeInput;
import com.example.administrator.dmtest.bean.DeleteSquareInput;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import io.reactivex.disposables.Disposable;

public class SquareDealPresenter extends SquareDealContract.Presenter {
    public SquareDealPresenter(SquareDealContract.View view, SquareModel model) {
        super(view, model);
    }

    @Override
    public void addStar(AddSquareCommentStarInput input) {
        // Stars a comment; no progress is shown, so onFinish and onSubscribe are left empty and
        // only the result or error is forwarded.
        model.addSquareCommentStar(input, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddStarResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void addComment(AddSquareCommentInput input) {
        // Posts a comment with an AddSquareCommentInput; the server's String goes to
        // showAddCommentResult and a failure becomes a toast.
        model.addSquareComment(input, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddCommentResult(data);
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
    public void addLike(AddSquareLikeInput input) {
        // Likes a square through model.addLike; the reply goes to showAddLikeResult, again without
        // a progress display.
        model.addLike(input, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddLikeResult(data);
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
    public void delete(DeleteSquareInput input) {
        // Deletion is the only action here that brackets the request with showProgress on
        // subscribe and hideProgress in onFinish.
        model.deleteSquareById(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (isAttach){
                    view.showProgress("删除中");
                }
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showDeleteResult(data);
                }
            }

            @Override
            protected void onFinish() {
                // Guarded like the other callbacks, so progress is not hidden on a view for which
                // isAttach is already false.
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
