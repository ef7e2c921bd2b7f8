/*
 * Holds one id as a String, set once by the constructor.
 */
package com.example.administrator.dmtest.bean;

public class HomeProjectDetailInput {

    private String id;

    public HomeProjectDetailInput(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
