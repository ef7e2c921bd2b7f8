/*
 * Holds the payment parameters partnerid, prepayid, noncestr, timestamp and paySign, all Strings
 * with getters only and filled from outside.
 */
package com.example.administrator.dmtest.bean;

public class WxPayBean {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is kept as text, not as a number, so it is handed on exactly as received.
     */
    private String timestamp;
    private String paySign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
