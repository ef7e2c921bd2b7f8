package com.example.administrator.dmtest.bean;

/**
 * One of the user's posts in the "全部" list: kind 1 a comment, 2 an article (content is its
 * title), 3 a square.
 */
public class PublishBean {
    private int kind;
    private String content;
    private long create_time;

    public int getKind() {
        return kind;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
