package com.example.administrator.dmtest.bean;

/**
 * A page of the user's orders, collections or posts; type is the tab's index on its screen.
 */
public class MineListInput {

    private String userId;
    private int type;
    private int pageNum;
    private int pageSize;

    public MineListInput(String userId, int type, int pageNum, int pageSize) {
        this.userId = userId;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
