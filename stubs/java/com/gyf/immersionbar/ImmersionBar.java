// A small replacement for ImmersionBar (com.gyf.immersionbar), written for this app.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the status bar and navigation bar look of an activity's window through the framework API.
 * Build it with {@link #with(Activity)} or {@link #with(Fragment)}, chain the setters, then call
 * {@link #init()}. Colour arguments are colour resource ids. Settings not given leave the window
 * as it is.
 */
public class ImmersionBar {

    private final Activity activity;

    private Integer statusBarColorRes;
    private Boolean statusBarDarkFont;
    private boolean statusBarColorTransform = true;
    private Integer navigationBarColorRes;
    private Boolean navigationBarDarkIcon;
    private Boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("activity == null");
        return new ImmersionBar(activity);
    }

    /** For a fragment: its activity's window is changed. Nothing happens if it has no activity. */
    public static ImmersionBar with(Fragment fragment) {
        if (fragment == null) throw new IllegalArgumentException("fragment == null");
        return new ImmersionBar(fragment.getActivity());
    }

    /** Status bar background, a colour resource id. */
    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    /** Dark status bar icons and text (for a light bar) when true, light ones when false. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
        return this;
    }

    /**
     * Where dark status bar icons are not supported (before Android 6), a status bar asked for
     * dark icons is darkened instead so light icons stay visible; false turns that off.
     */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        this.statusBarColorTransform = enable;
        return this;
    }

    /** Navigation bar background, a colour resource id. */
    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    /** Dark navigation bar buttons (Android 8+) when true, light ones when false. */
    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        this.navigationBarDarkIcon = darkIcon;
        return this;
    }

    /** True resizes the window for the soft keyboard, so inputs stay visible above it. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        if (window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (statusBarColorRes != null) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }

        if (statusBarDarkFont != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, statusBarDarkFont);
            } else if (statusBarDarkFont && statusBarColorTransform) {
                window.setStatusBarColor(darken(window.getStatusBarColor()));
            }
        }

        if (navigationBarColorRes != null) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        if (navigationBarDarkIcon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, navigationBarDarkIcon);
        }
        decor.setSystemUiVisibility(flags);

        if (keyboardEnable != null && keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private static int set(int flags, int flag, boolean on) {
        return on ? (flags | flag) : (flags & ~flag);
    }

    private static int darken(int color) {
        float keep = 0.7f;
        return Color.argb(Color.alpha(color) == 0 ? 0x55 : Color.alpha(color),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
    }
}
