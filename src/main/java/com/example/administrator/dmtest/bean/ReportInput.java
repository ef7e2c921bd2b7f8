/*
 * Holds a report: who sends it, what kind of thing it concerns, which one, and why.
 */
package com.example.administrator.dmtest.bean;

/**
 * type is what is reported: "article", "project" or "square"; targetId is its id.
 */
public class ReportInput {

    private String userId;
    private String type;
    private String targetId;
    private String reason;

    /**
     * All four are Strings, so the compiler cannot catch a swap between type and targetId; nothing
     * here checks that type is one of the three listed names.
     */
    public ReportInput(String userId, String type, String targetId, String reason) {
        this.userId = userId;
        this.type = type;
        this.targetId = targetId;
        this.reason = reason;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getReason() {
        return reason;
    }
}
