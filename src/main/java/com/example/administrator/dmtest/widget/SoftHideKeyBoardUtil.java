package com.example.administrator.dmtest.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * For a screen drawn under a transparent status bar, where the window does not shrink for the
 * soft keyboard: while the keyboard is up, the content view is made as tall as the part of the
 * window left visible, so the views at its bottom (a comment bar) stay above the keyboard.
 */
public class SoftHideKeyBoardUtil {
    private final View child;
    private final ViewGroup.LayoutParams params;
    private final int normalHeight;
    private int lastVisibleBottom;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = child.getLayoutParams();
        normalHeight = params.height;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    /** The keyboard counts as up when it hides more than a quarter of the window. */
    private void resize() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom == lastVisibleBottom) return;
        lastVisibleBottom = visible.bottom;
        int full = child.getRootView().getHeight();
        params.height = full - visible.bottom > full / 4 ? visible.bottom : normalHeight;
        child.requestLayout();
    }
}
