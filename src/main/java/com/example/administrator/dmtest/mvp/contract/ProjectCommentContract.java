/*
 * Sets out what a project comment screen and its CommentModel-backed presenter exchange: three
 * requests, each carried in a BaseInputBean and each with its own View callback. getCommentList
 * answers with a PageResult of CommentBean rows, while addStar and addComment answer with strings.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.CommentBean;
import com.example.administrator.dmtest.mvp.model.CommentModel;

/**
 * Comments of a project: the list, a star and a new comment.
 */
public interface ProjectCommentContract {

    interface View extends BaseView {
        void showCommentListResult(PageResult<CommentBean> listResult);
        void showAddStarResult(String result);
        void showAddCommentResult(String result);
    }

    /**
     * Matches ArticleCommentContract method for method and uses the same CommentModel; only the
     * contract type differs.
     */
    abstract class Presenter extends BasePresenter<View, CommentModel> {

        public Presenter(View baseView, CommentModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getCommentList(BaseInputBean inputBean);

        public abstract void addStar(BaseInputBean inputBean);

        public abstract void addComment(BaseInputBean inputBean);
    }
}
