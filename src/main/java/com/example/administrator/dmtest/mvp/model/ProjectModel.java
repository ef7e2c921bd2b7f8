/*
 * Project, banner and merchant requests run through a single lazily created instance. Each of the
 * seven methods writes its interface code into the caller's BaseInputBean, sends the bean through
 * the matching ProjectApiService call, applies RxjavaHelper.applySchedulers() and subscribes the
 * given observer. The observer type follows the reply. Lists (hot projects, banners, more by city
 * and type, projects by xjid) use PageObserver, the project detail uses ProjectDetailObserver, and
 * merchant info and collecting use DataObserver.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.ProjectApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.ProjectDetailObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

public class ProjectModel extends BaseModel {
    private final static String getHome = "getHome";//获取热门项目数据
    private final static String getadvfl = "getadvfl";//获取banner数据
    private final static String getProById = "getProById";//获取项目数据
    private final static String getSuppById = "getSuppById";//获取商家数据
    private final static String getSuppByCityAndType = "getSuppByCityAndType";//根据城市和一级目录获取更多分页数据
    private final static String getProByType = "getProByType";//根据xjid获取项目分页数据
    private final static String addProCollect = "addProCollect";//收藏项目
    /**
     * Null until the first newInstance call; every later call returns this object.
     */
    private static ProjectModel model;

    private ProjectModel() {
    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized ProjectModel newInstance() {
        if (model == null) {
            model = new ProjectModel();
        }
        return model;
    }

    /**
     * Hot projects for the home page.
     */
    public void getHomeProject(BaseInputBean input, PageObserver observer) {
        // The code is written into the caller's bean in place, so a bean reused for another
        // request carries the last code set. A null bean fails here with NullPointerException
        // before any request is made.
        input.setInterfaceCode(getHome);
        ApiManager.getInstance().create(ProjectApiService.class)
                .getHomeProject(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getHomeAd(BaseInputBean input, PageObserver observer) {
        input.setInterfaceCode(getadvfl);
        ApiManager.getInstance().create(ProjectApiService.class)
                .getHomeAd(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getHomeProjectDetail(BaseInputBean input, ProjectDetailObserver observer) {
        // The only method in these models whose reply goes to a ProjectDetailObserver.
        input.setInterfaceCode(getProById);
        ApiManager.getInstance().create(ProjectApiService.class)
                .getHomeProjectDetail(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getMerchantInfo(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(getSuppById);
        ApiManager.getInstance().create(ProjectApiService.class)
                .getMerchantInfo(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getHomeMore(BaseInputBean input, PageObserver observer) {
        input.setInterfaceCode(getSuppByCityAndType);
        ApiManager.getInstance().create(ProjectApiService.class)
                .getHomeMore(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getMinSuProject(BaseInputBean input, PageObserver observer) {
        // The method name and the code it sends, getProByType, differ, so searching by code string
        // finds this request.
        input.setInterfaceCode(getProByType);
        ApiManager.getInstance().create(ProjectApiService.class)
                .getMinSuProject(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Collects a project for the user; the server's reply text comes back as the data.
     */
    public void addCollect(BaseInputBean input, DataObserver observer) {
        // Collecting replies through a DataObserver, like getMerchantInfo, not a PageObserver.
        input.setInterfaceCode(addProCollect);
        ApiManager.getInstance().create(ProjectApiService.class)
                .addCollect(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
