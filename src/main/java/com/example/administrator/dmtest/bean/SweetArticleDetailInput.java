/*
 * Page request for articles, with paging as Strings and the topic id added later.
 */
package com.example.administrator.dmtest.bean;

/**
 * Articles of one topic; ztid (专题id) is filled through setZtid.
 */
public class SweetArticleDetailInput {

    private String pageNum;
    private String pageSize;
    private String ztid;

    /**
     * Only the paging is set here, so ztid stays null and getZtid returns null until setZtid runs.
     */
    public SweetArticleDetailInput(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getZtid() {
        return ztid;
    }

    /**
     * This is the only assignment to ztid; a second call replaces the first value.
     */
    public void setZtid(String ztid) {
        this.ztid = ztid;
    }
}
