/*
 * Article detail with its author nested as a UserBean. There is no constructor or setter, so none
 * of the shown code assigns these fields, and each getter returns null until they are filled from
 * outside.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * wzqm : 文章签名
 * dzcount : 点赞数
 * plcount : 评论数
 * fmtp : 封面图片 (absolute URL)
 * detial : 正文 HTML (spelled as called)
 */
public class ArticleDetailBean implements Serializable {

    /**
     * Serializable only works here because the nested UserBean also implements Serializable.
     */
    private String id;
    private UserBean user;
    private String title;
    private String wzqm;
    /**
     * dzcount and plcount are Strings, so using them as numbers needs parsing, and a null or
     * non-numeric value fails there.
     */
    private String dzcount;
    private String plcount;
    private String fmtp;
    private String detial;

    public String getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getWzqm() {
        return wzqm;
    }

    public String getDzcount() {
        return dzcount;
    }

    public String getPlcount() {
        return plcount;
    }

    public String getFmtp() {
        return fmtp;
    }

    public String getDetial() {
        return detial;
    }
}
