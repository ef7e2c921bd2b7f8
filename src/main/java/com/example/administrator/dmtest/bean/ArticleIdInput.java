/*
 * Page request for articles of one category, with all three values as Strings set once by the
 * constructor.
 */
package com.example.administrator.dmtest.bean;

/**
 * type is the article category, "1" to "4".
 */
public class ArticleIdInput {

    private String pageNum;
    private String pageSize;
    private String type;

    /**
     * The fields and their constructor order match ArticleInput exactly, so the two classes take
     * the same arguments.
     */
    public ArticleIdInput(String pageNum, String pageSize, String type) {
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
