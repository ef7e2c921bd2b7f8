/*
 * Declares the article calls as Retrofit POSTs of a BaseInputBean to ApiManager.END_URL, each
 * returning an Observable of the decoded reply. The calls add an article, like it, list the
 * sweet-article column, fetch an article's detail and publish a column. List and detail calls
 * decode into PageResult, and the others into BaseResult.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddArticleReslut;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSweetArticleDetail and getArticleById have the same signature, path and reply type, so the
 * request body alone decides which detail the server returns.
 */
public interface ArticleApiService {
    /**
     * 添加文章
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<AddArticleReslut>> addArticle(@Body BaseInputBean requestBean);

    /**
     * 添加文章点赞
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addArticleStar(@Body BaseInputBean requestBean);

    /**
     * 甜点专栏
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<SweetArticleBean>> getSweetArticles(@Body BaseInputBean requestBean);

    /**
     * 甜点专栏详情
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<ArticleDetailBean>> getSweetArticleDetail(@Body BaseInputBean requestBean);

    /**
     * article详情 msg=getArticleById
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<ArticleDetailBean>> getArticleById(@Body BaseInputBean requestBean);
    /**
     * 发布专栏
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> publishSpecial(@Body BaseInputBean requestBean);

}
