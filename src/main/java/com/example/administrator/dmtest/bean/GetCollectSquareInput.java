/*
 * pageNum is an int here, while the article inputs keep it as a String.
 */
package com.example.administrator.dmtest.bean;

/**
 * One page of the squares in the user's collection collectionId.
 */
public class GetCollectSquareInput {

    private int pageNum;
    private String userId;
    private String collectionId;

    /**
     * There is no pageSize, so only the page number is sent; the order is pageNum, userId, then
     * collectionId.
     */
    public GetCollectSquareInput(int pageNum, String userId, String collectionId) {
        this.pageNum = pageNum;
        this.userId = userId;
        this.collectionId = collectionId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getCollectionId() {
        return collectionId;
    }
}
