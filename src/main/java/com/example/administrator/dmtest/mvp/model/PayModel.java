/*
 * Fetches a pay order through one lazily created instance, stamping PAY_ORDER on the caller's bean
 * before sending it via PayApiService.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.PayApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

public class PayModel extends BaseModel {
    private static PayModel model;

    private PayModel() {
    }

    public static synchronized PayModel newInstance() {
        if (model == null) {
            model = new PayModel();
        }
        return model;
    }

    //获取微信支付订单接口标示
    public final static String PAY_ORDER = "getPayMap";

    /**
     * The caller's bean is changed in place to carry PAY_ORDER, the only public interface code
     * among these models, and the reply goes to the DataObserver.
     */
    public void getWxPayOrder(BaseInputBean input, DataObserver dataObserver) {
        input.setInterfaceCode(PAY_ORDER);
        ApiManager.getInstance().create(PayApiService.class)
                .getWxPayOrder(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
