/*
 * Square (post) requests. Each method wraps the caller's typed input object in a fresh
 * BaseInputBean, stamps one interface code on that wrapper and sends it through a SquareApiService
 * call from ApiManager, applying RxjavaHelper.applySchedulers() before the caller's observer
 * subscribes. Unlike the account, article, comment, pay and project models, the caller never
 * builds or shares the BaseInputBean, so no bean is reused between requests. Lists and collection
 * folders report to a PageObserver. Posting, detail, comments, likes, collecting and deleting
 * report to a DataObserver. All calls go through one lazily created shared instance.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.SquareApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.AddSquareCollectInput;
import com.example.administrator.dmtest.bean.AddSquareCommentInput;
import com.example.administrator.dmtest.bean.AddSquareCommentStarInput;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.AddSquareLikeInput;
import com.example.administrator.dmtest.bean.AddSquareToCollectInput;
import com.example.administrator.dmtest.bean.DeleteSquareInput;
import com.example.administrator.dmtest.bean.GetCollectSquareInput;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.GetSquareCollectInput;
import com.example.administrator.dmtest.bean.GetSquareInput;
import com.example.administrator.dmtest.bean.SquareDetailInput;

public class SquareModel extends BaseModel {
    //发帖接口
    private final static String releaseSquare = "releaseSquare";
    //获取帖子列表接口
    private final static String selectData = "selectData";
    //获取多条广场帖子的接口
    private static final String selectHomeData = "selectHomeData";
    //根据广场id获取广场详情接口标示
    private final static String squareInfo = "squareInfo";
    //新增评论接口
    private final static String releaseSquareComment = "releaseSquareComment";
    //给广场评论点赞标示
    private final static String userCommentLike = "userCommentLike";
    //给广场点赞的接口标示
    private final static String userSquareLike = "userSquareLike";
    //广场收藏接口标示
    private final static String userCollection = "userCollection";
    //我的收藏列表接口标示
    private final static String collection = "collection";
    //将广场添加到收藏接口标示
    private final static String createCollection = "createCollection";
    //收藏夹里的帖子列表接口标示
    private final static String collectionSquare = "collectionSquare";
    //根据广场id删除帖子接口
    private final static String deleteSquareId = "deleteSquareId";
    /**
     * Shared instance, created on the first newInstance call.
     */
    private static SquareModel model;

    private SquareModel() {
    }

    /**
     * The synchronized lock makes the first creation happen once, even when several threads call
     * together.
     */
    public static synchronized SquareModel newInstance() {
        if (model == null) {
            model = new SquareModel();
        }
        return model;
    }

    public void getSquareList(GetSquareInput input, PageObserver observer) {
        // A new wrapper per call means the code is set on the bean, not the GetSquareInput. Two
        // calls in flight at once therefore never overwrite each other's codes.
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(selectData);
        // The list is fetched with selectData; getCollectSquareList calls this same service method
        // with another code.
        ApiManager.getInstance().create(SquareApiService.class).getSquareList(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addSquare(AddSquareInput input, DataObserver observer) {
        // Posting follows the same wrap-then-stamp steps. Only the input type, code, service
        // method and observer kind vary between methods.
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(releaseSquare);
        ApiManager.getInstance().create(SquareApiService.class).addSquare(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getSquareDetail(SquareDetailInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(squareInfo);
        // The detail is a single object, so the reply goes to a DataObserver rather than a
        // PageObserver.
        ApiManager.getInstance().create(SquareApiService.class).getSquareDetail(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addSquareComment(AddSquareCommentInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(releaseSquareComment);
        ApiManager.getInstance().create(SquareApiService.class).addComment(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addSquareCommentStar(AddSquareCommentStarInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        // Likes on a comment use userCommentLike, while likes on the square itself use
        // userSquareLike in addLike.
        bean.setInterfaceCode(userCommentLike);
        ApiManager.getInstance().create(SquareApiService.class).addCommentStar(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addLike(AddSquareLikeInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(userSquareLike);
        ApiManager.getInstance().create(SquareApiService.class).addLike(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addSquareCollect(AddSquareCollectInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        // userCollection is sent through addSquareCollect. Adding a square into a collection
        // folder is a separate request, createCollection, in addSquareToCollect.
        bean.setInterfaceCode(userCollection);
        ApiManager.getInstance().create(SquareApiService.class).addSquareCollect(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getSquareCollectList(GetSquareCollectInput input, PageObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        // The collection list comes back paged, so it reports to a PageObserver.
        bean.setInterfaceCode(collection);
        ApiManager.getInstance().create(SquareApiService.class).getSquareCollectList(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The squares of one collection, paged, with code collectionSquare.
     */
    public void getCollectSquareList(GetCollectSquareInput input, PageObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(collectionSquare);
        // This reuses the service's getSquareList method, which getSquareList also calls. Only the
        // code in the wrapper separates the two requests.
        ApiManager.getInstance().create(SquareApiService.class).getSquareList(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void addSquareToCollect(AddSquareToCollectInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(createCollection);
        ApiManager.getInstance().create(SquareApiService.class).addSquareToCollect(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getHomeSquareList(GetHomeSquareInput input, PageObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        bean.setInterfaceCode(selectHomeData);
        // Home squares have their own service method, getHomeSquareData, sent with the
        // selectHomeData code.
        ApiManager.getInstance().create(SquareApiService.class).getHomeSquareData(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void deleteSquareById(DeleteSquareInput input, DataObserver observer) {
        BaseInputBean bean = new BaseInputBean(input);
        // The square to delete is named by the DeleteSquareInput wrapped above, and the reply
        // comes through a DataObserver.
        bean.setInterfaceCode(deleteSquareId);
        ApiManager.getInstance().create(SquareApiService.class)
                .deleteSquare(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
