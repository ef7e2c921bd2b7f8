// A small replacement for ImmersionBar (com.gyf.immersionbar), written for this app.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets the status bar and navigation bar look of an activity's window through the framework API.
 * Build it with {@link #with(Activity)} or {@link #with(Fragment)}, chain the setters, then call
 * {@link #init()}. Colour arguments are colour resource ids. Settings not given leave the window
 * as it is.
 */
public class ImmersionBar {

    /** Top padding each title bar had before the status bar height was added to it. */
    private static final Map<View, Integer> TITLE_BAR_PADDING = new WeakHashMap<>();

    private final Activity activity;

    private Integer statusBarColorRes;
    private boolean transparentStatusBar;
    private Boolean statusBarDarkFont;
    private boolean statusBarColorTransform = true;
    private Integer navigationBarColorRes;
    private Boolean navigationBarDarkIcon;
    private Boolean keyboardEnable;
    private Boolean fitsSystemWindows;
    private View titleBar;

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
        this.transparentStatusBar = false;
        return this;
    }

    /** Lets the content draw under a transparent status bar. */
    public ImmersionBar transparentStatusBar() {
        this.transparentStatusBar = true;
        this.statusBarColorRes = null;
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

    /** Whether the content view keeps clear of the system bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** A title bar under a transparent status bar: it gets the status bar's height as top padding. */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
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

        if (transparentStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColorRes != null) {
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

        if (fitsSystemWindows != null) {
            ViewGroup content = decor.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (root != null) {
                root.setFitsSystemWindows(fitsSystemWindows);
                root.requestApplyInsets();
            }
        }

        if (titleBar != null) applyTitleBarPadding(titleBar);
    }

    private void applyTitleBarPadding(View view) {
        int statusHeight = statusBarHeight();
        // Remember the original padding so calling init() again does not add it twice.
        Integer known = TITLE_BAR_PADDING.get(view);
        int basePaddingTop;
        if (known != null) {
            basePaddingTop = known;
        } else {
            basePaddingTop = view.getPaddingTop();
            TITLE_BAR_PADDING.put(view, basePaddingTop);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusHeight;
                view.setLayoutParams(lp);
            }
        }
        view.setPadding(view.getPaddingLeft(), basePaddingTop + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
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
