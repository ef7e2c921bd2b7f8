/*
 * Same shape as GetCollectSquareInput, but its third value is a square id instead of a collection
 * id.
 */
package com.example.administrator.dmtest.bean;

/**
 * squareId may be null (the manage screen never sets it).
 */
public class GetSquareCollectInput {

    private int pageNum;
    private String userId;
    private String squareId;

    /**
     * A null squareId is stored as given; nothing here rejects it.
     */
    public GetSquareCollectInput(int pageNum, String userId, String squareId) {
        this.pageNum = pageNum;
        this.userId = userId;
        this.squareId = squareId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getSquareId() {
        return squareId;
    }
}
