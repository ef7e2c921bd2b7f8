/*
 * Stores the running Application in a static field in onCreate, then initialises MMKV storage,
 * ToastTools and ApiManager's settings in that order. The static getters return null before
 * onCreate runs, and getAppContext would then throw a NullPointerException.
 */
package com.example.administrator.dmtest;

import android.app.Application;
import android.content.Context;

import com.example.administrator.dmtest.api.ApiManager;
import com.tencent.mmkv.MMKV;
import com.zgg.commonlibrary.utils.ToastTools;

/**
 * The application object, reachable statically from code that has no Context of its own.
 */
public class App extends Application {
    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MMKV.initialize(this);
        ToastTools.init(this);
        ApiManager.applySetting();
    }

    public static App getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    /**
     * Returns the same object as getApplication.
     */
    public static App getApp() {
        return application;
    }
}
