/*
 * Page request for comments, with pageNum and pageSize kept as Strings rather than ints.
 */
package com.example.administrator.dmtest.bean;

/**
 * Article comment list; oid (the article id) is filled through setOid.
 */
public class ArticleCommentInput {

    private String pageNum;
    private String pageSize;
    private String oid;

    /**
     * The constructor takes only the paging values, so oid stays null and getOid returns null
     * until setOid has run.
     */
    public ArticleCommentInput(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getOid() {
        return oid;
    }

    /**
     * This is the only way oid gets a value; calling it again replaces the earlier id.
     */
    public void setOid(String oid) {
        this.oid = oid;
    }
}
