/*
 * Lets a View page through articles with one Presenter over ArticleModel. getZoneArticleById takes
 * a BaseInputBean, and its implementation delivers a PageResult of ArticleDetailBean to
 * showZoneArticleByIdResult; SweetArticleContract uses the same row type for its detail list.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

/**
 * The paged articles of one zone type.
 */
public interface ZoneArticleContract {

    interface View extends BaseView {
        void showZoneArticleByIdResult(PageResult<ArticleDetailBean> listResult);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {

        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getZoneArticleById(BaseInputBean inputBean);
    }
}
