/*
 * Contract for actions on a square: like, star, comment and delete. Its presenter is built over
 * SquareModel, and each action takes its own input bean. All four view callbacks take a plain
 * String result.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.AddSquareCommentInput;
import com.example.administrator.dmtest.bean.AddSquareCommentStarInput;
import com.example.administrator.dmtest.bean.AddSquareLikeInput;
import com.example.administrator.dmtest.bean.DeleteSquareInput;
import com.example.administrator.dmtest.mvp.model.SquareModel;

public interface SquareDealContract {
    interface View extends BaseView{
        void showAddLikeResult(String result);
        void showAddStarResult(String result);
        void showAddCommentResult(String result);
        void showDeleteResult(String result);
    }

    abstract class Presenter extends BasePresenter<SquareDealContract.View, SquareModel>{

        public Presenter(SquareDealContract.View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * Matches showAddLikeResult.
         */
        public abstract void addLike(AddSquareLikeInput addSquareLikeInput);

        /**
         * Takes a comment-star input and matches showAddStarResult.
         */
        public abstract void addStar(AddSquareCommentStarInput addSquareCommentStarInput);

        /**
         * Matches showAddCommentResult.
         */
        public abstract void addComment(AddSquareCommentInput addSquareCommentInput);

        /**
         * Matches showDeleteResult. Like the other three actions, it hands its result to the view
         * as a String.
         */
        public abstract void delete(DeleteSquareInput deleteSquareInput);
    }
}
