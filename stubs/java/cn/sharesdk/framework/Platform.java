// Small stand-in for ShareSDK's Platform, written for this app (local profile, no network).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;

/**
 * One sign-in platform. {@link #showUser(String)} signs in locally and answers through the
 * listener's onComplete on the main looper with a profile derived from the platform name
 * (for "Wechat": user id "wechat_local_user", gender "m", empty icon).
 */
public class Platform {

    /** Action code of {@link #showUser(String)}. */
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authValid;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true: do not use single sign-on through the client app. Kept only as a flag here. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    /** The local stand-in is its own client, so it is always there. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /** Forgets the sign-in and the stored profile. */
    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Signs in (if needed) and reads the profile of {@code account}, or of the signed-in user when
     * null. The answer arrives later on the main looper through onComplete with
     * {@link #ACTION_USER_INFOR}.
     */
    public void showUser(final String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String base = name.toLowerCase(Locale.US);
                String id = account != null ? account : base + "_local_user";
                String nickname = name + " user";
                String icon = "";
                String gender = "m";
                db.fill(id, nickname, icon, gender);
                authValid = true;
                PlatformActionListener l = listener;
                if (l != null) {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("id", id);
                    result.put("nickname", nickname);
                    result.put("icon", icon);
                    result.put("gender", gender);
                    l.onComplete(Platform.this, ACTION_USER_INFOR, result);
                }
            }
        });
    }
}
