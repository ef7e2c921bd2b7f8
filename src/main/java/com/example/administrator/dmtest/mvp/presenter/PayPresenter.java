/*
 * Requests a pay order from the pay model and gives the WxPayBean to the view through
 * showWxPayOrderResult, or shows the error as a toast. A progress message covers the request from
 * subscription to onFinish, and both outcomes are dropped once isAttach is false.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.WxPayBean;
import com.example.administrator.dmtest.mvp.contract.PayContract;
import com.example.administrator.dmtest.mvp.model.PayModel;

import io.reactivex.disposables.Disposable;

public class PayPresenter extends PayContract.Presenter {

    public PayPresenter(PayContract.View view, PayModel model) {
        super(view, model);
    }

    @Override
    public void getWxPayOrder(BaseInputBean baseInputBean) {
        model.getWxPayOrder(baseInputBean, new DataObserver<WxPayBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                view.showProgress("加载中。。。");
            }

            @Override
            protected void onSuccess(WxPayBean wxPayBean) {
                // The bean is handed over as received, and the presenter neither checks nor keeps
                // it.
                if(isAttach){
                    view.showWxPayOrderResult(wxPayBean);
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
