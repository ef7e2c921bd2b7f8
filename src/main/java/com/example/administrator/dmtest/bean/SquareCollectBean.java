package com.example.administrator.dmtest.bean;

/**
 * One collection of squares. img is an absolute URL; title is the collection name.
 */
public class SquareCollectBean {
    public String id;
    public String img;
    public String title;
}
