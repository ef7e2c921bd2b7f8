/*
 * Turns a MineListInput into a network call. The input is wrapped in a BaseInputBean and stamped
 * with one of three interface codes, then routed to a MineApiService method. The call runs through
 * RxjavaHelper.applySchedulers() and is subscribed by the caller's PageObserver. Results arrive
 * only through that observer, and the model keeps no per-request state.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.MineApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.MineListInput;

import io.reactivex.Observable;

/**
 * The user's orders, collections and posts, one code per screen; the input's type is the tab,
 * and each tab's rows are read as the bean its adapter shows.
 */
public class MineModel extends BaseModel {
    //我的订单接口标示
    private final static String getOrderByType = "getOrderByType";
    //我的收藏接口标示
    private final static String getCollectByType = "getCollectByType";
    //我的发布接口标示
    private final static String getPublishByType = "getPublishByType";
    /**
     * Set only by newInstance(); with the constructor private, that method is the way to obtain a
     * MineModel.
     */
    private static MineModel model;

    private MineModel() {
    }

    /**
     * Synchronized so that two first calls from different threads cannot both see null and build
     * two instances.
     */
    public static synchronized MineModel newInstance() {
        if (model == null) {
            model = new MineModel();
        }
        return model;
    }

    public void getOrderList(MineListInput input, PageObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        // Orders do not branch on input.getType(); one service call serves every tab.
        bean.setInterfaceCode(getOrderByType);
        ApiManager.getInstance().create(MineApiService.class).getOrderList(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Tabs: 0 merchants, 1 projects, 2 articles.
     */
    public void getCollectList(MineListInput input, PageObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(getCollectByType);
        MineApiService service = ApiManager.getInstance().create(MineApiService.class);
        // Any type other than 0 or 1 falls through to getArticleList; for example, type 7 asks for
        // articles.
        Observable observable = input.getType() == 0 ? service.getMerchantList(bean)
                : input.getType() == 1 ? service.getProjectList(bean) : service.getArticleList(bean);
        observable.compose(RxjavaHelper.applySchedulers()).subscribe(observer);
    }

    /**
     * Tabs: 0 all, 1 comments, 2 articles, 3 squares.
     */
    public void getPublishList(MineListInput input, PageObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(getPublishByType);
        MineApiService service = ApiManager.getInstance().create(MineApiService.class);
        // Type 0 and any unlisted value use getPublishList. getArticleList is shared with
        // collections, and the two are told apart only by the interface code set above.
        Observable observable = input.getType() == 1 ? service.getCommentList(bean)
                : input.getType() == 2 ? service.getArticleList(bean)
                : input.getType() == 3 ? service.getSquareList(bean) : service.getPublishList(bean);
        observable.compose(RxjavaHelper.applySchedulers()).subscribe(observer);
    }
}
