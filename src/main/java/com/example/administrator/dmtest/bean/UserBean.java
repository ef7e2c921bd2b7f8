package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * Logged-in user. Serializable because it is nested in ArticleDetailBean, which travels in a Bundle.
 * category is the VIP level ("1"/"2"/"3"); qqId, weixin and weiboId are empty when not bound;
 * headurl is an absolute URL.
 */
public class UserBean implements Serializable {

    private String id;
    private String memberId;
    private String nname;
    private String headurl;
    private String sex;
    private String qm;
    private String category;
    private String phone;
    private String passWord;
    private String qqId;
    private String weixin;
    private String weiboId;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNname() {
        return nname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getSex() {
        return sex;
    }

    public String getQm() {
        return qm;
    }

    public String getCategory() {
        return category;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getQqId() {
        return qqId;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeiboId() {
        return weiboId;
    }
}
