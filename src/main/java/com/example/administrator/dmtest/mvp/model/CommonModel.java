package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommonApiService;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.WeatherBean;

/**
 * External lookups with no BaseInputBean and no interface code (the full endpoint address is
 * passed on every call), and the report, which goes to the backend.
 */
public class CommonModel extends BaseModel {
    //举报文章、项目或广场
    private final static String userReport = "userReport";
    private static CommonModel model;

    private CommonModel() {
    }

    public static synchronized CommonModel newInstance() {
        if (model == null) {
            model = new CommonModel();
        }
        return model;
    }

    /**
     * The city name is passed through unchanged, and the reply is read as a WeatherBean.
     */
    public void getWeather(String cityName,OtherObserver<WeatherBean> observer){
        ApiManager.getInstance().create(CommonApiService.class)
                .getWeather(ApiManager.WEATHER,cityName)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getLunarData(String date, OtherObserver<LunarBean> observer) {
        // Sends ApiManager's app key and the caller's date argument as given. The reply is read as
        // a LunarBean.
        ApiManager.getInstance()
                .create(CommonApiService.class)
                .getLunarData(ApiManager.LAUNAR,ApiManager.LAUNAR_KAY,date)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);;
    }

    /**
     * A report goes to the backend with its interface code, unlike the look-ups above.
     */
    public void report(BaseInputBean input, DataObserver observer) {
        input.setInterfaceCode(userReport);
        ApiManager.getInstance().create(CommonApiService.class)
                .report(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(observer);
    }
}
