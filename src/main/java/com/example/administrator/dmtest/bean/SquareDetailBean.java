/*
 * Pairs one SquareBean with its list of SquareCommentBean entries through two public fields.
 */
package com.example.administrator.dmtest.bean;

import java.util.List;

public class SquareDetailBean {
    public SquareBean squeatInfo;
    public List<SquareCommentBean> commentList;
}
