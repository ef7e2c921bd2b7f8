// Small stand-in for ShareSDK's entry class, written for this app.
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** Hands out one {@link Platform} per known name; the same instance every time. */
public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static WeakReference<Activity> activity;

    private ShareSDK() {
    }

    /** @return the platform for Wechat.NAME, SinaWeibo.NAME or QQ.NAME; null for other names. */
    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            if (Wechat.NAME.equals(name)) {
                p = new Wechat();
            } else if (SinaWeibo.NAME.equals(name)) {
                p = new SinaWeibo();
            } else if (QQ.NAME.equals(name)) {
                p = new QQ();
            } else {
                return null;
            }
            PLATFORMS.put(name, p);
        }
        return p;
    }

    /** Remembers the activity the sign-in is started from (weakly). */
    public static void setActivity(Activity a) {
        activity = a == null ? null : new WeakReference<>(a);
    }
}
