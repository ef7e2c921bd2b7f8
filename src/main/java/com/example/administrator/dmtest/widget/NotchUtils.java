package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The height of the top strip (status bar, with a notch if any) that a screen drawn under a
 * transparent status bar must keep its header clear of.
 */
public class NotchUtils {

    public static int getNotchHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Sets the view's top margin to top px. */
    public static void setMargin(View view, int top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }
}
