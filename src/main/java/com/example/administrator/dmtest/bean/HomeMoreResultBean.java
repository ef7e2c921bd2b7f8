/*
 * One merchant entry in a result list, filled from outside because it has no constructor or
 * setter.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * sname : 商家名称
 * supplieId : 商家id (getSuppById); slocation : 商家地址
 */
public class HomeMoreResultBean implements Serializable {

    private String sname;
    /**
     * This is an int, while MerchantInput takes a String, so passing it there needs a conversion
     * such as String.valueOf.
     */
    private int supplieId;
    private String slocation;

    public String getSname() {
        return sname;
    }

    public int getSupplieId() {
        return supplieId;
    }

    public String getSlocation() {
        return slocation;
    }
}
