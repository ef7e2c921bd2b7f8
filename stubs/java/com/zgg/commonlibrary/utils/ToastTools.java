// A small replacement for com.zgg.commonlibrary (ToastTools), written for this app.
package com.zgg.commonlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from anywhere, with the application context. Call {@link #init(Context)} once
 * from Application.onCreate. If that was not done, the running application is looked up through
 * the framework as a fallback. May be called from any thread; the toast is shown on the main thread.
 */
public final class ToastTools {

    private static Context appContext;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastTools() {
    }

    /** Remembers the application context used for every toast. */
    public static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /** Shows the message as a short toast, replacing a toast still showing from here. */
    public static void showShort(final String message) {
        if (TextUtils.isEmpty(message)) return;
        final Context context = context();
        if (context == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, message);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(context, message);
                }
            });
        }
    }

    private static void show(Context context, String message) {
        if (current != null) current.cancel();
        current = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        current.show();
    }

    private static Context context() {
        if (appContext != null) return appContext;
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Context) return (Context) app;
        } catch (Exception ignored) {
            // no running application to borrow a context from
        }
        return null;
    }
}
