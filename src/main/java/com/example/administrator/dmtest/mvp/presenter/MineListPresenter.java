/*
 * Forwards each of the three list requests to the same-named MineModel method with a new
 * ListObserver. Every result, whatever its row type, is routed to the one View callback,
 * showMineListResult. A fresh observer per call keeps separate requests from sharing callbacks.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.MineListInput;
import com.example.administrator.dmtest.mvp.contract.MineListContract;
import com.example.administrator.dmtest.mvp.model.MineModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads a page of the user's orders, collections or posts. A failure becomes a toast; either way
 * the view's hideProgress ends its refresh.
 */
public class MineListPresenter extends MineListContract.Presenter {

    public MineListPresenter(MineListContract.View view, MineModel model) {
        super(view, model);
    }

    @Override
    public void getOrderList(MineListInput input) {
        model.getOrderList(input, new ListObserver());
    }

    @Override
    public void getCollectList(MineListInput input) {
        model.getCollectList(input, new ListObserver());
    }

    @Override
    public void getPublishList(MineListInput input) {
        model.getPublishList(input, new ListObserver());
    }

    /**
     * Typed on Object because the model picks the row type by tab, from merchants to squares.
     */
    private class ListObserver extends PageObserver<Object> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        protected void onSuccess(PageResult<Object> data) {
            // Every callback below touches the view only while isAttach is true.
            if (isAttach) {
                view.showMineListResult(data);
            }
        }

        @Override
        protected void onFinish() {
            if (isAttach) {
                view.hideProgress();
            }
        }

        @Override
        public void onError(String errorMsg) {
            if (isAttach) {
                view.showToast(errorMsg);
            }
        }
    }
}
