/*
 * Page request with pageNum, pageSize and type as Strings; nothing here checks their range or that
 * they are numeric.
 */
package com.example.administrator.dmtest.bean;

public class ArticleInput {

    private String pageNum;
    private String pageSize;
    private String type;

    /**
     * The order is pageNum, pageSize, then type, all Strings, so a swap still compiles.
     */
    public ArticleInput(String pageNum, String pageSize, String type) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.type = type;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }
}
