/*
 * One page of squares for a user, with pageNum held as an int.
 */
package com.example.administrator.dmtest.bean;

public class GetSquareInput {

    private int pageNum;
    private String userId;

    /**
     * There is no pageSize, only the page number and the user id.
     */
    public GetSquareInput(int pageNum, String userId) {
        this.pageNum = pageNum;
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getUserId() {
        return userId;
    }
}
