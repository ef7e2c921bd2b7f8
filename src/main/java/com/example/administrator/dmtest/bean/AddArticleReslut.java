package com.example.administrator.dmtest.bean;

/**
 * Result of adding an article: the new article's id.
 */
public class AddArticleReslut {

    private String id;

    public String getId() {
        return id;
    }
}
