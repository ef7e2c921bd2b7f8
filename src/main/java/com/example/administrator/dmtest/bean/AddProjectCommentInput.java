package com.example.administrator.dmtest.bean;

/**
 * oid is the id of what is commented on: a project or an article.
 */
public class AddProjectCommentInput {

    private String userId;
    private String oid;
    private String content;

    public AddProjectCommentInput(String userId, String oid, String content) {
        this.userId = userId;
        this.oid = oid;
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public String getOid() {
        return oid;
    }

    public String getContent() {
        return content;
    }
}
