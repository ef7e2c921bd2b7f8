/*
 * Holds a user id, name, img and content given together in one call; the constructor fixes each
 * field, and each field has only a getter, so a built instance cannot change.
 */
package com.example.administrator.dmtest.bean;

/**
 * All four arguments are Strings, so swapping two of them at a call site still compiles.
 */
public class AddSquareCollectInput {

    private String userId;
    private String name;
    private String img;
    private String content;

    public AddSquareCollectInput(String userId, String name, String img, String content) {
        this.userId = userId;
        this.name = name;
        this.img = img;
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
