package com.example.administrator.dmtest.bean;

/**
 * payType "1" is WeChat pay, the only one sent; userId is the buyer, whose order it is.
 */
public class PayInput {

    private String payType;
    private String userId;

    public PayInput(String payType, String userId) {
        this.payType = payType;
        this.userId = userId;
    }

    public String getPayType() {
        return payType;
    }

    public String getUserId() {
        return userId;
    }
}
