package com.example.administrator.dmtest.bean;

import java.util.List;

/**
 * Weather answer (no envelope). date is "yyyy-MM-dd"; wea is the weather text looked up in
 * assets/weather.json.
 */
public class WeatherBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        private String wea;

        public String getDate() {
            return date;
        }

        public String getWea() {
            return wea;
        }
    }
}
