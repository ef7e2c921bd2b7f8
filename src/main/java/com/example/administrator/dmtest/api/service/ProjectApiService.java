/*
 * Declares the project calls, each a Retrofit POST of a BaseInputBean to ApiManager.END_URL. Each
 * returns an RxJava Observable that emits the decoded reply once or signals an error. Lists decode
 * into PageResult, single items and acknowledgements into BaseResult, and the project detail into
 * its own ProjectDetailResult type.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.base.ProjectDetailResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.MerchantBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getHomeProject and getMinSuProject post to the same path and decode the same HomeProjectBean
 * page, so which list comes back depends only on the body the caller builds.
 */
public interface ProjectApiService {
    /**
     *获取项目列表
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<HomeProjectBean>> getHomeProject(@Body BaseInputBean requestBean);


    /**
     *获取项目详情
     */
    @POST(ApiManager.END_URL)
    Observable<ProjectDetailResult> getHomeProjectDetail(@Body BaseInputBean requestBean);

    /**
     * 首页广告推荐
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<HomeAdBean>> getHomeAd(@Body BaseInputBean requestBean);


    /**
     * msg=getMinSuProject  获取民宿
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<HomeProjectBean>> getMinSuProject(@Body BaseInputBean requestBean);


    /**
     * 首页更多  msg=getHomeMore
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<HomeMoreResultBean>> getHomeMore(@Body BaseInputBean requestBean);
    /**
     * 获取商户
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<MerchantBean>> getMerchantInfo(@Body BaseInputBean requestBean);

    /**
     * 收藏项目
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addCollect(@Body BaseInputBean requestBean);

}
