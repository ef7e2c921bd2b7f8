// Small stand-in for ShareSDK's PlatformActionListener, written for this app.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Receives the outcome of a platform action (see {@link Platform#ACTION_USER_INFOR}). */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
