/*
 * Serializable square entry with no accessors, so callers read and write its public fields
 * directly. create_time is a long, while num, likes and commentNum are kept as strings.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class SquareBean implements Serializable {
    public String id;
    public String nname;
    public String headurl;
    public long create_time;
    public String create_user;
    public String img;
    public String content;

    public String num;
    public String likes;
    public String commentNum;

    public int typeSquare;
}
