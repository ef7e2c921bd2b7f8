/*
 * Pairs a View with a Presenter over CommonModel whose single request, getWeather, takes a bare
 * city name string instead of a BaseInputBean and answers with a WeatherBean through
 * showWeatherResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.example.administrator.dmtest.mvp.model.CommonModel;

/**
 * The weather of a city from the outside weather API.
 */
public interface WeatherContract {

    interface View extends BaseView {
        void showWeatherResult(WeatherBean weatherBean);
    }

    abstract class Presenter extends BasePresenter<View, CommonModel> {

        public Presenter(View baseView, CommonModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getWeather(String cityName);
    }
}
