package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.MineListInput;
import com.example.administrator.dmtest.mvp.model.MineModel;

/**
 * A page of the user's orders, collections or posts.
 */
public interface MineListContract {
    interface View extends BaseView {
        /**
         * The rows are the beans of the asked tab's adapter.
         */
        void showMineListResult(PageResult<?> result);
    }

    abstract class Presenter extends BasePresenter<View, MineModel> {

        public Presenter(View baseView, MineModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getOrderList(MineListInput input);

        public abstract void getCollectList(MineListInput input);

        public abstract void getPublishList(MineListInput input);
    }
}
