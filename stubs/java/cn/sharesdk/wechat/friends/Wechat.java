// Small stand-in for ShareSDK's Wechat platform, written for this app.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat sign-in platform (local stand-in, see {@link Platform}). */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
