/*
 * Holds a merchant's phone and slocation; with no constructor or setter, both stay null until
 * filled from outside.
 */
package com.example.administrator.dmtest.bean;

public class MerchantBean {

    private String phone;
    private String slocation;

    public String getPhone() {
        return phone;
    }

    public String getSlocation() {
        return slocation;
    }
}
