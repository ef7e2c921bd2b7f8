package com.example.administrator.dmtest.bean;

/**
 * supplieId is HomeProjectBean.supplieId as a String.
 */
public class MerchantInput {

    private String supplieId;

    public MerchantInput(String supplieId) {
        this.supplieId = supplieId;
    }

    public String getSupplieId() {
        return supplieId;
    }
}
