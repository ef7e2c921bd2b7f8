package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * sname : 商家名称
 */
public class HomeMoreResultBean implements Serializable {

    private String sname;

    public String getSname() {
        return sname;
    }
}
