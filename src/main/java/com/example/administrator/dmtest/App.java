package com.example.administrator.dmtest;

import android.app.Application;
import android.content.Context;

/**
 * The application object, reachable statically from code that has no Context of its own.
 */
public class App extends Application {
    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static App getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    public static App getApp() {
        return application;
    }
}
