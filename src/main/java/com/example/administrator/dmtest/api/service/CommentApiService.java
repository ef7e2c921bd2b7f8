/*
 * Declares the comment calls: list a project's or an article's comments, post a project comment
 * and like a comment. All are POSTed as a BaseInputBean to ApiManager.END_URL.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseResult;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.CommentBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The two list calls differ only in the body they send, and both decode into a PageResult of
 * CommentBean.
 */
public interface CommentApiService {
    /**
     *项目评论列表
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<CommentBean>> getProjectCommentList(@Body BaseInputBean requestBean);

    /**
     * 文章评论列表
     */
    @POST(ApiManager.END_URL)
    Observable<PageResult<CommentBean>> getArticleCommentList(@Body BaseInputBean requestBean);


    /**
     * 项目评论
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addProjectComment(@Body BaseInputBean requestBean);

    /**
     * 评论点赞
     */
    @POST(ApiManager.END_URL)
    Observable<BaseResult<String>> addCommentStar(@Body BaseInputBean requestBean);
}
