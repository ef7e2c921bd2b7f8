// Small stand-in for ShareSDK's OnekeyShare, written for this app (records the share only).
package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * Collects share fields; {@link #show(Context)} records them in the static "last share" fields,
 * which a test can read.
 */
public class OnekeyShare {

    /** Fields of the last share passed to show(); null before any. */
    public static volatile String lastTitle;
    public static volatile String lastTitleUrl;
    public static volatile String lastText;
    public static volatile String lastUrl;
    public static volatile String lastComment;
    /** Number of show() calls so far. */
    public static volatile int showCount;

    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String comment;
    private boolean ssoDisabled;

    public OnekeyShare() {
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void show(Context context) {
        synchronized (OnekeyShare.class) {
            lastTitle = title;
            lastTitleUrl = titleUrl;
            lastText = text;
            lastUrl = url;
            lastComment = comment;
            showCount++;
        }
    }
}
