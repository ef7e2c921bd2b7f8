/*
 * Pairs userId with xmid, the same project id name CommentInput uses; both are set once by the
 * constructor.
 */
package com.example.administrator.dmtest.bean;

public class ProjectCollectInput {

    private String userId;
    private String xmid;

    public ProjectCollectInput(String userId, String xmid) {
        this.userId = userId;
        this.xmid = xmid;
    }

    public String getUserId() {
        return userId;
    }

    public String getXmid() {
        return xmid;
    }
}
