/*
 * Defines the screen-presenter pair for writing articles. The Presenter, built on ArticleModel,
 * exposes addArticle and publishSpecial, and each takes one BaseInputBean. A concrete subclass
 * answers through View: an AddArticleReslut for the first call and a plain string for the second.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddArticleReslut;
import com.example.administrator.dmtest.mvp.model.ArticleModel;

/**
 * Publishing an article and adding an article to a special.
 */
public interface AddArticleContract {

    interface View extends BaseView {
        void showAddArticleResult(AddArticleReslut result);
        void showPublishSpecialResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, ArticleModel> {

        public Presenter(View baseView, ArticleModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void addArticle(BaseInputBean inputBean);

        public abstract void publishSpecial(BaseInputBean inputBean);
    }
}
