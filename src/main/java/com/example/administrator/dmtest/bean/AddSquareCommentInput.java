/*
 * Carries a comment's text with the square it targets and the writer's id; all three are set once
 * by the constructor.
 */
package com.example.administrator.dmtest.bean;

public class AddSquareCommentInput {

    private String squareId;
    private String userId;
    private String content;

    /**
     * squareId comes before userId here, which is the reverse of AddSquareCommentInput's
     * neighbours such as AddCommentStarInput.
     */
    public AddSquareCommentInput(String squareId, String userId, String content) {
        this.squareId = squareId;
        this.userId = userId;
        this.content = content;
    }

    public String getSquareId() {
        return squareId;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }
}
