/*
 * Pairs a payment view with a presenter built over PayModel. getWxPayOrder takes a BaseInputBean,
 * and the view's showWxPayOrderResult takes a WxPayBean.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.WxPayBean;
import com.example.administrator.dmtest.mvp.model.PayModel;

public interface PayContract {
    interface View extends BaseView{
        void showWxPayOrderResult(WxPayBean wxPayBean);
    }

    abstract class Presenter extends BasePresenter<View, PayModel>{

        /**
         * The constructor only forwards the view and model to BasePresenter.
         */
        public Presenter(View baseView, PayModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getWxPayOrder(BaseInputBean baseInputBean);
    }
}
