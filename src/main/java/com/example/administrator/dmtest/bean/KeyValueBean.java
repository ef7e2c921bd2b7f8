package com.example.administrator.dmtest.bean;

/**
 * One entry of assets/weather.json: weather value to the text shown.
 */
public class KeyValueBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
