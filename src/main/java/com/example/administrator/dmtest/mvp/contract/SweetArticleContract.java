/*
 * Drives a two-level listing over ArticleModel. getSweetArticles pages through SweetArticleBean
 * entries for showSweetArticleResult, and getSweetArticleDetail pages through ArticleDetailBean
 * rows for showSweetArticleDetailResult. Both take only a BaseInputBean, so whatever the second
 * call needs to pick its entry must travel in that bean.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

/**
 * The paged list of specials and the articles of one special.
 */
public interface SweetArticleContract {

    interface View extends BaseView {
        void showSweetArticleResult(PageResult<SweetArticleBean> listResult);
        void showSweetArticleDetailResult(PageResult<ArticleDetailBean> listResult);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {

        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getSweetArticles(BaseInputBean inputBean);

        public abstract void getSweetArticleDetail(BaseInputBean inputBean);
    }
}
