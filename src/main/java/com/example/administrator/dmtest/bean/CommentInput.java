/*
 * Page request for comments on one project, with every value a String fixed at construction.
 */
package com.example.administrator.dmtest.bean;

/**
 * Project comment list: xmid (项目id) is the project's id.
 */
public class CommentInput {

    private String xmid;
    private String pageNum;
    private String pageSize;

    /**
     * Unlike ArticleCommentInput, which gets its id later through a setter, the id comes first
     * here, ahead of the paging values.
     */
    public CommentInput(String xmid, String pageNum, String pageSize) {
        this.xmid = xmid;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getXmid() {
        return xmid;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }
}
