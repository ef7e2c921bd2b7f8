/*
 * Declares the account calls: login, third-party validation and login, verification codes,
 * registration and profile updates. Each is a Retrofit POST of a BaseInputBean body to
 * ApiManager.END_URL, returning an RxJava Observable of the decoded BaseResult. All seven share
 * one path and one body type, so only the body's contents tell the server which operation is
 * meant.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.bean.UserBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * When these calls are built by ApiManager.create, they use its client: 10-second connect, read
 * and write timeouts, no proxy, and no retry after a connection failure.
 */
public interface AccountApiService {
    /**
     * 登录
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<UserBean>> login(@Body BaseInputBean requestBean);

    /**
     * 第三方验证用户
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<UserBean>> thirdValid(@Body BaseInputBean requestBean);

    /**
     * 第三方发送验证码
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> sendThirdCode(@Body BaseInputBean requestBean);

    /**
     * 第三方登陆注册
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<UserBean>> thirdLogin(@Body BaseInputBean requestBean);

    /**
     * 发送注册手机验证码
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> sendRegisterCode(@Body BaseInputBean requestBean);

    /**
     * 修改用户信息
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<UserBean>> updateUserInfo(@Body BaseInputBean requestBean);

    /**
     * 用户注册
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> register(@Body BaseInputBean requestBean);
}
