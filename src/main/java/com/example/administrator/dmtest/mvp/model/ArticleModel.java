/*
 * Article requests run through a single lazily created instance. Each method stamps one interface
 * code on the caller's BaseInputBean, hands the bean to the matching ArticleApiService method,
 * applies RxjavaHelper.applySchedulers() and subscribes the given observer. The three reads (sweet
 * articles, articles by column, sweet-article detail) report to a PageObserver. Adding an article,
 * publishing a special and starring an article report to a DataObserver.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.ArticleApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

public class ArticleModel extends BaseModel {
    //甜蜜和美文接口标示
    private final static String SWEET_ART = "getArtzt";
    //根据栏目id获取文章分页接口标示
    private final static String GET_ARTICLE_BY_ID = "getArticleByType";
    //添加美文接口标示
    private final static String ADD_ARTICLE = "articleAdd";
    //获取甜蜜美文专题详情
    private final static String GET_SWEET_ARTICLE_DETAIL = "getWzArtztByZtid";
    //发布新人专区专题的接口标示
    private final static String ADD_PUBLISH = "wzArtzt";
    //给文章点赞
    private final static String ADD_ARTICLE_STAR = "wzappdz";
    /**
     * Created by the first newInstance call and reused by every later one.
     */
    private static ArticleModel model;

    private ArticleModel() {
    }

    public static synchronized ArticleModel newInstance() {
        if (model == null) {
            model = new ArticleModel();
        }
        return model;
    }

    public void getSweetArticles(BaseInputBean input, PageObserver observer) {
        // Setting the code changes the caller's bean, and it must happen before the bean reaches
        // the service. If one bean is reused for another request, that request's code overwrites
        // this one.
        input.setInterfaceCode(SWEET_ART);
        ApiManager.getInstance().create(ArticleApiService.class)
                .getSweetArticles(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getZoneArticleById(BaseInputBean input, PageObserver observer) {
        input.setInterfaceCode(GET_ARTICLE_BY_ID);
        ApiManager.getInstance()
                .create(ArticleApiService.class).getArticleById(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The detail reply is delivered to a PageObserver, like the two list reads, rather than to a
     * DataObserver.
     */
    public void getSweetArticleDetail(BaseInputBean input, PageObserver observer) {
        input.setInterfaceCode(GET_SWEET_ARTICLE_DETAIL);
        ApiManager.getInstance()
                .create(ArticleApiService.class)
                .getSweetArticleDetail(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addArticle(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(ADD_ARTICLE);
        ApiManager.getInstance().create(ArticleApiService.class)
                .addArticle(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void publishSpecial(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(ADD_PUBLISH);
        ApiManager.getInstance().create(ArticleApiService.class)
                .publishSpecial(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addArticleStar(BaseInputBean input, DataObserver observer) {
        // Starring an article uses the ADD_ARTICLE_STAR code; starring a project comment in
        // CommentModel goes through a different service and code.
        input.setInterfaceCode(ADD_ARTICLE_STAR);
        ApiManager.getInstance()
                .create(ArticleApiService.class)
                .addArticleStar(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
