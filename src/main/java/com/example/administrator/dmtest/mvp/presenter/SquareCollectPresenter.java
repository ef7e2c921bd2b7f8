/*
 * Backs the square collection screens with three SquareModel calls: a paged list of collections,
 * creating a collection, and adding a square to a collection. The list uses a PageObserver, passes
 * the whole PageResult to the view and shows no progress. The two add calls show a progress
 * message on subscribe and hide it in onFinish. addSquareCollect reports both success and failure
 * through showAddSquareCollectResult, wrapped in an AddResult with Code SUCCESS or FAIL.
 * addSquareToCollect instead sends success text to its own view method and failure to a toast.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareCollectInput;
import com.example.administrator.dmtest.bean.AddSquareToCollectInput;
import com.example.administrator.dmtest.bean.GetSquareCollectInput;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.example.administrator.dmtest.mvp.contract.SquareCollectContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import io.reactivex.disposables.Disposable;

public class SquareCollectPresenter extends SquareCollectContract.Presenter {

    public SquareCollectPresenter(SquareCollectContract.View view, SquareModel model) {
        super(view, model);
    }

    @Override
    public void getSquareCollectList(GetSquareCollectInput input) {
        // No progress is shown for the list, so onSubscribe and onFinish stay empty, and an error
        // is only toasted.
        model.getSquareCollectList(input, new PageObserver<SquareCollectBean>() {
            @Override
            protected void onSuccess(PageResult<SquareCollectBean> data) {
                if (isAttach){
                    view.showGetSquareCollectListResult(data);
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
    public void addSquareCollect(AddSquareCollectInput input) {
        // Creating a collection reports through AddResult on both paths, so the view needs only
        // one callback to tell a successful add from a failed one.
        model.addSquareCollect(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("正在添加");
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    // The server String is wrapped with Code.SUCCESS; for example, a reply "ok"
                    // reaches the view as AddResult("ok", SUCCESS).
                    view.showAddSquareCollectResult(new AddResult(data, AddResult.Code.SUCCESS));
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    // The error text travels in the same AddResult type with Code.FAIL instead of
                    // a toast, leaving the view to decide how a failed add is shown.
                    view.showAddSquareCollectResult(new AddResult(errorMsg, AddResult.Code.FAIL));
                }
            }
        });
    }

    @Override
    public void addSquareToCollect(AddSquareToCollectInput input) {
        // Unlike addSquareCollect, the raw String goes to showAddSquareToCollectResult and a
        // failure goes to showToast.
        model.addSquareToCollect(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("正在添加");
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddSquareToCollectResult(data);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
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
