package com.example.administrator.dmtest.bean;

public class SquareCommentBean {
    /**
     * Comment id, sent back by AddSquareCommentStarInput when the comment is liked.
     */
    public String id;
}
