// Small stand-in for ShareSDK's OnekeyShare, written for this app (records the share only).
package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * Collects share fields; {@link #show(Context)} records the title and counts the share in static
 * fields, which a test can read. The other fields are taken and not kept.
 */
public class OnekeyShare {

    /** Title of the last share passed to show(); null before any. */
    public static volatile String lastTitle;
    /** Number of show() calls so far. */
    public static volatile int showCount;

    private String title;

    public OnekeyShare() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void show(Context context) {
        synchronized (OnekeyShare.class) {
            lastTitle = title;
            showCount++;
        }
    }
}
