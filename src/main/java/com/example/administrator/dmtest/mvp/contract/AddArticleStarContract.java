/*
 * Binds a View that receives one string result to a Presenter over ArticleModel. A concrete
 * presenter implements addArticleStar from a BaseInputBean and passes the reply to
 * showAddArticleStarResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

/**
 * Starring an article.
 */
public interface AddArticleStarContract {

    interface View extends BaseView {
        void showAddArticleStarResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {

        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void addArticleStar(BaseInputBean inputBean);
    }
}
