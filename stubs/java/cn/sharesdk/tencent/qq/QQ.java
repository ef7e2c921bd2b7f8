// Small stand-in for ShareSDK's QQ platform, written for this app.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ sign-in platform (local stand-in, see {@link Platform}). */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
