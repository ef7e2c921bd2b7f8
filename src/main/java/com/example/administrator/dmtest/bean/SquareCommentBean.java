package com.example.administrator.dmtest.bean;

public class SquareCommentBean {
    /**
     * Comment id, sent back by AddSquareCommentStarInput when the comment is liked.
     */
    public String id;
    public String nname;
    public String headurl;
    public String content;
    public long create_time;
    /**
     * The comment's like count as text.
     */
    public String num;
}
