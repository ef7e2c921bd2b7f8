/*
 * Serializable bean with thirteen private fields, each with a matching getter and setter. No
 * constructor is declared, so the implicit no-arg one leaves the strings null and the ints zero
 * until a setter runs. The fields mix types: some ids and states are ints and others are strings.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class SweetArticleBean implements Serializable{

    /**
     * ztname : 标题
     * ztjj : 简介
     * ztfm : 封面
     * ywlj : 原文链接
     * ztlj : 专题链接
     * userid : 用户id
     * ztlx : 类型
     * state : 专题状态
     * id : 专题id
     * flag : 专题标记
     */

    private String pubtime;
    private String modtime;
    private String ztname;
    private String ztjj;
    private String ztfm;
    private int ywlj;
    private String ztlj;
    /**
     * userid is an int while id is a String, so comparing the two ids needs a conversion on one
     * side.
     */
    private int userid;
    private String ztlx;

    public int getTgstate() {
        return tgstate;
    }

    public void setTgstate(int tgstate) {
        this.tgstate = tgstate;
    }

    /**
     * tgstate, state and flag are ints, so an unset value reads as 0. A 0 from the getter cannot
     * be told apart from a value of 0 that was set explicitly.
     */
    private int tgstate;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id is declared after its accessors, but where a field sits in the source does not change how
     * the accessors behave.
     */
    private String id;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public String getZtname() {
        return ztname;
    }

    public void setZtname(String ztname) {
        this.ztname = ztname;
    }

    public String getZtjj() {
        return ztjj;
    }

    public void setZtjj(String ztjj) {
        this.ztjj = ztjj;
    }

    public String getZtfm() {
        return ztfm;
    }

    public void setZtfm(String ztfm) {
        this.ztfm = ztfm;
    }

    public int getYwlj() {
        return ywlj;
    }

    public void setYwlj(int ywlj) {
        this.ywlj = ywlj;
    }

    public String getZtlj() {
        return ztlj;
    }

    public void setZtlj(String ztlj) {
        this.ztlj = ztlj;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getZtlx() {
        return ztlx;
    }

    public void setZtlx(String ztlx) {
        this.ztlx = ztlx;
    }

}
