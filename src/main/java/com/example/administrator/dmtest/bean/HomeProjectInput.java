/*
 * Page request for projects, with four String fields fixed at construction.
 */
package com.example.administrator.dmtest.bean;

public class HomeProjectInput {

    private String pageNum;
    private String pageSize;
    private String type;
    private String cityCode;

    /**
     * The order is pageNum, pageSize, type, then cityCode, with cityCode last; HomeMoreInputBean
     * puts it first, so copying a call between the two needs care.
     */
    public HomeProjectInput(String pageNum, String pageSize, String type, String cityCode) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.type = type;
        this.cityCode = cityCode;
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

    public String getCityCode() {
        return cityCode;
    }
}
