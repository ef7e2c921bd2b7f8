/*
 * Pairs a comment id with a user id; both are fixed at construction and read only through getters.
 */
package com.example.administrator.dmtest.bean;

public class AddSquareCommentStarInput {

    private String commentId;
    private String userId;

    /**
     * commentId comes first, unlike AddCommentStarInput, whose constructor takes userId first.
     */
    public AddSquareCommentStarInput(String commentId, String userId) {
        this.commentId = commentId;
        this.userId = userId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }
}
