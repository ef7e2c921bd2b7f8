package com.example.administrator.dmtest.bean;

/**
 * payType "1" is WeChat pay, the only one sent.
 */
public class PayInput {

    private String payType;

    public PayInput(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
