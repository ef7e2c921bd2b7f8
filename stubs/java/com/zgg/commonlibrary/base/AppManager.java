// A small replacement for com.zgg.commonlibrary (AppManager), written for this app.
package com.zgg.commonlibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created, so that all of them can be
 * closed at once (for example on logout). A base activity registers itself with
 * {@link #addActivity(Activity)} in onCreate and unregisters with {@link #removeActivity(Activity)}
 * in onDestroy. Meant to be used from the main thread.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Registers an activity; registering the same one twice keeps a single entry. */
    public void addActivity(Activity activity) {
        if (activity == null) return;
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    /** Forgets an activity without finishing it. */
    public void removeActivity(Activity activity) {
        if (activity == null) return;
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /** Finishes every registered activity that is not already finishing, and empties the list. */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
