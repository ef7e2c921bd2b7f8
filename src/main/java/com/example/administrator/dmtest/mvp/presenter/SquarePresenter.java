/*
 * Serves the square feed through SquareModel: publishing a square, loading one square's detail,
 * and loading the main list and the collected list, which are both paged. Publishing shows
 * progress around the request and reports through AddResult with a SUCCESS or FAIL code rather
 * than a toast. The detail call yields one SquareDetailBean through a DataObserver. Both list
 * calls use a PageObserver and send the PageResult to the same showGetSquareListResult. Apart from
 * the publish progress calls, every view call checks isAttach, and other errors end up as toasts.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.GetCollectSquareInput;
import com.example.administrator.dmtest.bean.GetSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;
import com.example.administrator.dmtest.bean.SquareDetailInput;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import io.reactivex.disposables.Disposable;

public class SquarePresenter extends SquareContract.Presenter {

    public SquarePresenter(SquareContract.View view, SquareModel model) {
        super(view, model);
    }

    @Override
    public void addSquare(AddSquareInput input) {
        // The publish outcome is always delivered through showAddSquareResult, so the view handles
        // success and failure in one place.
        model.addSquare(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Progress goes up on subscribe and comes down in onFinish, bracketing the publish
                // request.
                view.showProgress("正在发布。。。");
            }

            @Override
            protected void onSuccess(String data) {
                if (isAttach){
                    view.showAddSquareResult(new AddResult(data, AddResult.Code.SUCCESS));
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach){
                    // A failed publish carries the error text with Code.FAIL, for example
                    // AddResult(errorMsg, FAIL), instead of showing a toast.
                    view.showAddSquareResult(new AddResult(errorMsg, AddResult.Code.FAIL));
                }
            }
        });
    }

    @Override
    public void getSquareDetailList(SquareDetailInput input) {
        // Fetches a single SquareDetailBean through a DataObserver, not a paged result, and hands
        // it to showGetSquareDetailResult.
        model.getSquareDetail(input, new DataObserver<SquareDetailBean>() {
            @Override
            protected void onSuccess(SquareDetailBean data) {
                if (isAttach){
                    view.showGetSquareDetailResult(data);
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
    public void getSquareList(GetSquareInput input) {
        // Main feed; the whole PageResult, paging data included, is handed to
        // showGetSquareListResult with no progress shown.
        model.getSquareList(input, new PageObserver<SquareBean>() {

            @Override
            protected void onSuccess(PageResult<SquareBean> data) {
                if (isAttach){
                    view.showGetSquareListResult(data);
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
    public void getCollectSquareList(GetCollectSquareInput input) {
        // Paged like getSquareList; the view's hideProgress ends its refresh or load more either way.
        model.getCollectSquareList(input, new PageObserver<SquareBean>() {

            // Collected squares reuse showGetSquareListResult, so the view renders them with the
            // same code as the main feed.
            @Override
            protected void onSuccess(PageResult<SquareBean> data) {
                if (isAttach){
                    view.showGetSquareListResult(data);
                }
            }

            @Override
            protected void onFinish() {
                // Unlike getSquareList, this observer calls hideProgress, and only while isAttach
                // is true.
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

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }
}
