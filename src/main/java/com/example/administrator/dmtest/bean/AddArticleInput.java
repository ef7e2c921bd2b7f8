/*
 * Serializable request object holding six string fields. The constructor fills four of them, and
 * uid and type are filled only through their setters.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class AddArticleInput implements Serializable {


    /**
     * wzfm : 文章封面
     * wzbt : 文章标题
     * wzqm : 文章签名
     * wzzw : 文章正文
     * uid : 用户ID
     */



    private String wzfm;
    private String wzbt;
    private String wzqm;
    private String wzzw;
    /**
     * uid and type are outside the constructor, so they are null until setUid or setType is
     * called.
     */
    private String uid;
    private String type;

    public String getWzfm() {
        return wzfm;
    }

    public void setWzfm(String wzfm) {
        this.wzfm = wzfm;
    }

    public String getWzbt() {
        return wzbt;
    }

    public void setWzbt(String wzbt) {
        this.wzbt = wzbt;
    }

    public String getWzqm() {
        return wzqm;
    }

    public void setWzqm(String wzqm) {
        this.wzqm = wzqm;
    }

    public String getWzzw() {
        return wzzw;
    }

    public void setWzzw(String wzzw) {
        this.wzzw = wzzw;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This is the only constructor, so the compiler adds no no-arg one. Every instance starts from
     * these four values, and any of them may be null if null is passed.
     */
    public AddArticleInput(String wzfm, String wzbt, String wzqm, String wzzw) {
        this.wzfm = wzfm;
        this.wzbt = wzbt;
        this.wzqm = wzqm;
        this.wzzw = wzzw;
    }

}
