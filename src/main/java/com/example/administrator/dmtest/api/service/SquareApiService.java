/*
 * Declares the square calls: the home and personal square lists, collected squares, details,
 * likes, comments, comment likes, collecting, deleting and adding a square. Each is a Retrofit
 * POST of a BaseInputBean to ApiManager.END_URL, read back as an RxJava Observable. Lists decode
 * into PageResult and the rest into BaseResult.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * addCommentStar matches the CommentApiService method of the same name in path, body type and
 * reply type, so either service sends the same request for the same body. addSquareCollect and
 * addSquareToCollect are likewise identical in signature and path, and only the body's contents
 * separate them. OkHttp's cache keeps only GET responses, so none of these POST replies comes from
 * ApiManager's shared cache.
 */
public interface SquareApiService {
    /**
     * 首页广场数据
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<SquareBean>> getHomeSquareData(@Body BaseInputBean requestBean);

    /**
     * 我的广场数据msg=getSquareList
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<SquareBean>> getSquareList(@Body BaseInputBean requestBean);

    /**
     * 我的收藏广场列表 msg=getSquareCollectList
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<SquareCollectBean>> getSquareCollectList(@Body BaseInputBean requestBean);

    /**
     * 添加点赞 msg=addLike
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addLike(@Body BaseInputBean requestBean);

    /**
     * 广场详情 msg=getSquareDetail
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<SquareDetailBean>> getSquareDetail(@Body BaseInputBean requestBean);

    /**
     * 评论点赞 msg=addCommentStar
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addCommentStar(@Body BaseInputBean requestBean);

    /**
     * 评论  msg=addComment
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addComment(@Body BaseInputBean requestBean);
    /**
     * 添加收藏  msg=addSquareCollect
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addSquareCollect(@Body BaseInputBean requestBean);
    /**
     * 添加到收藏
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addSquareToCollect(@Body BaseInputBean requestBean);

    /**
     * 删除广场  msg=deleteSquare
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> deleteSquare(@Body BaseInputBean requestBean);
    /**
     * msg=addSquare
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addSquare(@Body BaseInputBean requestBean);



}
