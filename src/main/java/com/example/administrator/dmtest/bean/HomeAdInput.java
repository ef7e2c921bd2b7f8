package com.example.administrator.dmtest.bean;

/**
 * type picks the ad slot: "1" field page, "6" minsu page, "8" home and mine pages.
 */
public class HomeAdInput {

    private String type;

    public HomeAdInput(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
