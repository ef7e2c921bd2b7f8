/*
 * Project entry in a list; with no setters, its fields are filled from outside.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * id and supplieId are numbers; imgUrl is relative to ApiManager.IMG_DEFAULT_URL.
 */
public class HomeProjectBean implements Serializable {

    /**
     * HomeProjectDetailInput and MerchantInput take String ids, so these ints need converting; for
     * example, an id of 42 is passed as "42".
     */
    private int id;
    private int supplieId;
    private String imgUrl;
    private String name;

    public int getId() {
        return id;
    }

    public int getSupplieId() {
        return supplieId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
