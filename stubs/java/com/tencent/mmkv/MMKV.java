// A small replacement for MMKV (com.tencent.mmkv), written for this app.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Key-value storage kept in the app's SharedPreferences (file "mmkv_default"), since the native
 * store cannot load here. Call {@link #initialize(Context)} once from Application.onCreate before
 * {@link #defaultMMKV()}; if that was not done, the running application is looked up through the
 * framework, and without one an IllegalStateException is thrown. Writes are committed at once. The
 * preferences are looked up again on each call, so a later initialize() with another context
 * (a new Application) takes effect even for an instance kept in a static field.
 */
public class MMKV {

    private static final String DEFAULT_NAME = "mmkv_default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /** Remembers the application context; returns the folder the data lives in. */
    public static String initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context == null");
        synchronized (MMKV.class) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        File dir = new File(appContext.getFilesDir().getParentFile(), "shared_prefs");
        return dir.getAbsolutePath();
    }

    /** The shared default store. */
    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (defaultInstance == null) {
                context(); // fails early when there is no context at all
                defaultInstance = new MMKV(DEFAULT_NAME);
            }
            return defaultInstance;
        }
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    /** Stores a string; a null value removes the key. */
    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    /** The stored boolean, or defaultValue when the key is absent or holds another type. */
    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The stored string, or null. */
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    /** The stored string, or defaultValue when the key is absent or holds another type. */
    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Removes every key of this store. */
    public void clearAll() {
        prefs().edit().clear().commit();
    }

    /** Looked up on every call, so a store kept in a static field follows a re-initialisation. */
    private SharedPreferences prefs() {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Context context() {
        Context context = appContext;
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) context = (Context) app;
            } catch (Exception ignored) {
                // handled below
            }
        }
        if (context == null) {
            throw new IllegalStateException("MMKV.initialize(Context) must be called first");
        }
        return context;
    }
}
