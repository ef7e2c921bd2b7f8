package com.example.administrator.dmtest.bean;

public class CommentBean {

    private String id;

    public String getId() {
        return id;
    }
}
