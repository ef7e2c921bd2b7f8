package com.example.administrator.dmtest.base;

import com.example.administrator.dmtest.bean.HomeProjectDetailBean;

/**
 * Envelope of the project detail reply, which uses state/obj instead of success/data.
 */
public class ProjectDetailResult {
    private boolean state;
    private String msg;
    private HomeProjectDetailBean obj;

    public boolean getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public HomeProjectDetailBean getObj() {
        return obj;
    }
}
