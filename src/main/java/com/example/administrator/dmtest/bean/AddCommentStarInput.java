package com.example.administrator.dmtest.bean;

/**
 * targetId is a comment id (plappdz) or an article id (wzappdz).
 */
public class AddCommentStarInput {

    private String userId;
    private String targetId;

    public AddCommentStarInput(String userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetId() {
        return targetId;
    }
}
