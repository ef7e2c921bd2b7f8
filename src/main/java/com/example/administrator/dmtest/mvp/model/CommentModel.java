/*
 * Comment requests for projects and articles share one lazily built instance. Each method sets an
 * interface code on the caller's BaseInputBean and sends the bean through the matching
 * CommentApiService method, with RxjavaHelper.applySchedulers() applied. The two list reads report
 * to a PageObserver, and the star and add calls report to a DataObserver.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

public class CommentModel extends BaseModel {
    //根据xmid获取项目评论列表
    private final static String getCommentByAid = "getCommentByAid";
    //给项目评论添加点赞
    private final static String plappdz = "plappdz";
    //增加项目评论
    private final static String xmcomment = "xmcomment";
    //获取文章评论列表
    private final static String getCommentByOid = "getCommentByOid";
    private static CommentModel model;

    private CommentModel() {
    }

    /**
     * synchronized guards the null check, so concurrent first calls still yield a single instance.
     */
    public static synchronized CommentModel newInstance() {
        if (model == null) {
            model = new CommentModel();
        }
        return model;
    }

    public void getProjectCommentList(BaseInputBean input, PageObserver observer) {
        input.setInterfaceCode(getCommentByAid);
        ApiManager.getInstance().create(CommentApiService.class)
                .getProjectCommentList(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addProjectStar(BaseInputBean input, DataObserver observer) {
        // The code is written into the caller's bean in place; the bean then goes to the service's
        // addCommentStar method.
        input.setInterfaceCode(plappdz);
        ApiManager.getInstance().create(CommentApiService.class)
                .addCommentStar(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addProjectComment(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(xmcomment);
        ApiManager.getInstance().create(CommentApiService.class)
                .addProjectComment(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getArticleCommentList(BaseInputBean input, PageObserver observer) {
        // Article comments use getCommentByOid, while project comments use getCommentByAid. The
        // two list requests differ only in code and service method.
        input.setInterfaceCode(getCommentByOid);
        ApiManager.getInstance().create(CommentApiService.class)
                .getArticleCommentList(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
