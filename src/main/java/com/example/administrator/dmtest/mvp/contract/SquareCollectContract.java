/*
 * Contract for square collections. Its presenter is built over the same SquareModel used by the
 * other square contracts. Each of the three presenter methods has a matching view callback: a
 * paged list, a plain string, and an AddResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareCollectInput;
import com.example.administrator.dmtest.bean.AddSquareToCollectInput;
import com.example.administrator.dmtest.bean.GetSquareCollectInput;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.example.administrator.dmtest.mvp.model.SquareModel;

public interface SquareCollectContract {
    interface View extends BaseView{
        void showGetSquareCollectListResult(PageResult<SquareCollectBean> listResult);
        /**
         * This callback takes a plain String rather than a result bean, unlike the other two
         * callbacks.
         */
        void showAddSquareToCollectResult(String result);
        void showAddSquareCollectResult(AddResult addResult);
    }

    abstract class Presenter extends BasePresenter<SquareCollectContract.View, SquareModel>{

        public Presenter(SquareCollectContract.View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * Matches showGetSquareCollectListResult, which takes a PageResult of SquareCollectBean.
         */
        public abstract void getSquareCollectList(GetSquareCollectInput getSquareCollectInput);

        /**
         * Matches showAddSquareToCollectResult, whose argument is a String.
         */
        public abstract void addSquareToCollect(AddSquareToCollectInput addSquareToCollectInput);

        /**
         * Matches showAddSquareCollectResult, whose argument is an AddResult.
         */
        public abstract void addSquareCollect(AddSquareCollectInput addSquareCollectInput);
    }
}
