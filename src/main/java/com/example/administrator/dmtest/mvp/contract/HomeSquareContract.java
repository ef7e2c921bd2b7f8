/*
 * Contract for a home square list. The presenter is built over a SquareModel and takes a
 * GetHomeSquareInput in getSquareList. The view declares showGetSquareListResult, which takes a
 * PageResult of SquareBean.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.SquareModel;

public interface HomeSquareContract {

    interface View extends BaseView{
        void showGetSquareListResult(PageResult<SquareBean> listResult);
    }

    abstract class Presenter extends BasePresenter<View, SquareModel>{

        /**
         * The constructor only forwards the view and model to BasePresenter.
         */
        public Presenter(View baseView, SquareModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getSquareList(GetHomeSquareInput homeSquareInput);
    }
}
