/*
 * Account requests (login, SMS codes, registration, profile update, third-party login and its
 * phone check) all go through one lazily built shared instance. Each method writes its interface
 * code into the caller's BaseInputBean. It then passes that bean to the matching AccountApiService
 * call obtained from ApiManager, composes the result with RxjavaHelper.applySchedulers() and
 * subscribes the caller's DataObserver. No method returns anything, so results reach the caller
 * only through the observer.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.AccountApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;

public class AccountModel extends BaseModel {
    //登录接口标示
    private final static String LOGIN = "userLogin";
    //验证码接口标示
    private final static String SMS = "SMS";
    //注册接口标示
    private final static String REGISTER = "register";
    //修改用户资料接口标示
    private final static String UPDATE_INFO = "modInfoByPhone";
    //第三方登录接口标示
    private final static String THIRD_LOGIN = "thirdPartyLogin";
    //第三方手机号验证接口标示
    private final static String THIRD_VALID = "thirdValid";
    //第三方验证码接口标示
    private final static String SSMS = "SSMS";
    /**
     * Shared instance, null until the first newInstance call creates it; every later call returns
     * this same object.
     */
    private static AccountModel model;

    private AccountModel() {
    }

    /**
     * synchronized so two threads calling at the same moment cannot both see null and each build
     * an instance.
     */
    public static synchronized AccountModel newInstance() {
        if (model == null) {
            model = new AccountModel();
        }
        return model;
    }

    public void login(BaseInputBean bean, DataObserver dataObserver) {
        // The code is written into the caller's bean in place, replacing any code it already held,
        // so a bean reused for another request carries whichever code was set last. A null bean
        // throws NullPointerException here, before any request is built.
        bean.setInterfaceCode(LOGIN);
        // The bean is handed to the service only after its code is set, so the request sent
        // carries the login code.
        ApiManager.getInstance()
                .create(AccountApiService.class).login(bean)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    public void sendCode(BaseInputBean input, DataObserver observer) {
        // Same code-then-request order as login; the third-party flow in sendThirdCode uses its
        // own SSMS code instead of SMS.
        input.setInterfaceCode(SMS);
        ApiManager.getInstance().create(AccountApiService.class)
                .sendRegisterCode(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void register(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(REGISTER);
        ApiManager.getInstance().create(AccountApiService.class)
                .register(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void updateUserInfo(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(UPDATE_INFO);
        ApiManager.getInstance().create(AccountApiService.class)
                .updateUserInfo(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void thirdLogin(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(THIRD_LOGIN);
        ApiManager.getInstance().create(AccountApiService.class)
                .thirdLogin(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void thirdValid(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(THIRD_VALID);
        ApiManager.getInstance().create(AccountApiService.class)
                .thirdValid(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void sendThirdCode(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(SSMS);
        ApiManager.getInstance().create(AccountApiService.class)
                .sendThirdCode(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
