// Small stand-in for ShareSDK's PlatformDb, written for this app.
package cn.sharesdk.framework;

/** The locally kept profile of the account signed in on one platform. Empty until signed in. */
public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    PlatformDb() {
    }

    void fill(String id, String name, String icon, String gender) {
        userId = id;
        userName = name;
        userIcon = icon;
        userGender = gender;
    }

    void clear() {
        fill(null, null, null, null);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** "m" or "f"; null when nobody is signed in. */
    public String getUserGender() {
        return userGender;
    }
}
