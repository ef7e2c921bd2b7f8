package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.CommentBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.bean.PublishBean;
import com.example.administrator.dmtest.bean.SquareBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Mine tab's lists; one method per kind of row, since one code answers a screen's tabs.
 */
public interface MineApiService {
    /**
     * 我的订单
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<OrderBean>> getOrderList(@Body BaseInputBean requestBean);

    /**
     * 收藏的商家
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<HomeMoreResultBean>> getMerchantList(@Body BaseInputBean requestBean);

    /**
     * 收藏的体验
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<HomeProjectBean>> getProjectList(@Body BaseInputBean requestBean);

    /**
     * 收藏的文章, 我的文章
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<ArticleDetailBean>> getArticleList(@Body BaseInputBean requestBean);

    /**
     * 我的评论
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<CommentBean>> getCommentList(@Body BaseInputBean requestBean);

    /**
     * 我的广场
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<SquareBean>> getSquareList(@Body BaseInputBean requestBean);

    /**
     * 我的发布 全部
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<PublishBean>> getPublishList(@Body BaseInputBean requestBean);
}
