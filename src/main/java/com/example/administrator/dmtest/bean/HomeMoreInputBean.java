/*
 * Request for a page of results by city and type, with all three values as Strings and no
 * pageSize.
 */
package com.example.administrator.dmtest.bean;

public class HomeMoreInputBean {

    private String cityCode;
    private String type;
    private String pageNum;

    /**
     * cityCode comes first here, while HomeProjectInput puts it last.
     */
    public HomeMoreInputBean(String cityCode, String type, String pageNum) {
        this.cityCode = cityCode;
        this.type = type;
        this.pageNum = pageNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getType() {
        return type;
    }

    public String getPageNum() {
        return pageNum;
    }
}
