/*
 * Asks the common model for a city's weather and passes the WeatherBean to the view, or logs the
 * error and shows it as a toast. No progress is shown, so onSubscribe and onFinish stay empty, and
 * both view calls wait for isAttach.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.example.administrator.dmtest.mvp.contract.WeatherContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class WeatherPresenter extends WeatherContract.Presenter {
    public WeatherPresenter(WeatherContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void getWeather(String cityName) {
        // cityName is handed to the model as given, with no check for null or empty.
        model.getWeather(cityName, new OtherObserver<WeatherBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(WeatherBean data) {
                if (isAttach) {
                    view.showWeatherResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if (isAttach) {
                    Logger.d(errorMsg);
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
