// Small stand-in for ShareSDK's SinaWeibo platform, written for this app.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** The SinaWeibo sign-in platform (local stand-in, see {@link Platform}). */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
