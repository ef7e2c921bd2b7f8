package com.example.administrator.dmtest.bean;

/**
 * imgUrl is relative to ApiManager.IMG_DEFAULT_URL; url is the page opened on a tap.
 */
public class HomeAdBean {

    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
