/*
 * Profile edit values for one user, all Strings fixed at construction.
 */
package com.example.administrator.dmtest.bean;

/**
 * sex is the picker choice ("1" or "2"); headurl is the uploaded image URL, used as is.
 */
public class UpdateUserInfoInput {

    private String userId;
    private String nname;
    private String sex;
    private String qm;
    private String headurl;

    /**
     * The order is userId, nname, sex, qm, then headurl. Each value is stored as given, so a null
     * or unchanged field is passed on as it is, and swapping two arguments still compiles.
     */
    public UpdateUserInfoInput(String userId, String nname, String sex, String qm, String headurl) {
        this.userId = userId;
        this.nname = nname;
        this.sex = sex;
        this.qm = qm;
        this.headurl = headurl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNname() {
        return nname;
    }

    public String getSex() {
        return sex;
    }

    public String getQm() {
        return qm;
    }

    public String getHeadurl() {
        return headurl;
    }
}
