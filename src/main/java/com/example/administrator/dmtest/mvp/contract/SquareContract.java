/*
 * Contract for the main square screens. Its presenter is built over SquareModel and declares four
 * requests: a list, a collection's list, one detail, and adding a square. The view has three
 * callbacks because both list requests share one of them.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.GetCollectSquareInput;
import com.example.administrator.dmtest.bean.GetSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;
import com.example.administrator.dmtest.bean.SquareDetailInput;
import com.example.administrator.dmtest.mvp.model.SquareModel;

public interface SquareContract {
    interface View extends BaseView{
        void showGetSquareListResult(PageResult<SquareBean> listResult);
        /**
         * The detail callback takes a SquareDetailBean, which carries the square together with its
         * comment list.
         */
        void showGetSquareDetailResult(SquareDetailBean squareDetailBean);
        void showAddSquareResult(AddResult addResult);
    }

    abstract class Presenter extends BasePresenter<View, SquareModel>{

        public Presenter(View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * Matches showGetSquareListResult, the same paged callback that getCollectSquareList
         * shares.
         */
        public abstract void getSquareList(GetSquareInput getSquareInput);

        /**
         * A collection's squares arrive at showGetSquareListResult too.
         */
        public abstract void getCollectSquareList(GetCollectSquareInput getCollectSquareInput);

        /**
         * Despite the List in its name, this method matches the single SquareDetailBean taken by
         * showGetSquareDetailResult.
         */
        public abstract void getSquareDetailList(SquareDetailInput squareDetailInput);

        /**
         * Matches showAddSquareResult, which takes an AddResult.
         */
        public abstract void addSquare(AddSquareInput addSquareInput);
    }
}
