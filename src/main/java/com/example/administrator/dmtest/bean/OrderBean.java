package com.example.administrator.dmtest.bean;

/**
 * payType "1" is WeChat pay; status is NOTPAY, PAID (not used yet), USED (not commented yet) or
 * COMMENTED.
 */
public class OrderBean {
    private String orderNo;
    private long create_time;
    private String payType;
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getPayType() {
        return payType;
    }

    public String getStatus() {
        return status;
    }
}
