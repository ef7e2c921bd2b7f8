/*
 * Paging for the home square list, with both values held as ints.
 */
package com.example.administrator.dmtest.bean;

public class GetHomeSquareInput {

    private int pageNum;
    private int pageSize;

    /**
     * The order is pageNum, then pageSize; both are ints, so swapping them still compiles.
     */
    public GetHomeSquareInput(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
