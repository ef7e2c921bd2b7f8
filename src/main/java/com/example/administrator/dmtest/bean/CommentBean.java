package com.example.administrator.dmtest.bean;

/**
 * A comment as CommentAdapter shows it: the writer's nname and headurl, the content, when it was
 * written (create_time, milliseconds) and its likes (dzcount, a count as text).
 */
public class CommentBean {

    private String id;
    private String nname;
    private String headurl;
    private String content;
    private long create_time;
    private String dzcount;

    public String getId() {
        return id;
    }

    public String getNname() {
        return nname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDzcount() {
        return dzcount;
    }
}
