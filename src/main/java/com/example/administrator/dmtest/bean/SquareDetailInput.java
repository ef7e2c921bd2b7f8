/*
 * Request for a page of one square's detail, carrying the user id beside the square id.
 */
package com.example.administrator.dmtest.bean;

public class SquareDetailInput {

    private int pageNum;
    private String squareId;
    private String userId;

    /**
     * pageNum is an int and comes first, followed by squareId, then userId.
     */
    public SquareDetailInput(int pageNum, String squareId, String userId) {
        this.pageNum = pageNum;
        this.squareId = squareId;
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getSquareId() {
        return squareId;
    }

    public String getUserId() {
        return userId;
    }
}
