/*
 * Plain holder for three string ids, uid, ztid and wzid, with a getter and a setter for each.
 * Unlike AddArticleInput, it is not Serializable.
 */
package com.example.administrator.dmtest.bean;

public class PublishSpecialInput {

    private String uid;
    private String ztid;

    public String getWzid() {
        return wzid;
    }

    public void setWzid(String wzid) {
        this.wzid = wzid;
    }

    private String wzid;

    /**
     * The only constructor takes all three ids, so no id starts null unless null is passed in.
     */
    public PublishSpecialInput(String uid, String ztid, String wzid) {
        this.uid = uid;
        this.ztid = ztid;
        this.wzid = wzid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getZtid() {
        return ztid;
    }

    public void setZtid(String ztid) {
        this.ztid = ztid;
    }
}
