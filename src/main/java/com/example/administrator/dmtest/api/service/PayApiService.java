/*
 * Requests a WeChat Pay order by POSTing a BaseInputBean to wxapi/dmpay, a path relative to the
 * service's base URL rather than ApiManager.END_URL.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.bean.WxPayBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApiService {
    /**
     *获取微信支付订单
     */
    @POST("wxapi/dmpay")
    Observable<BaseResult<WxPayBean>> getWxPayOrder(@Body BaseInputBean requestBean);
}
