/*
 * Builds a popup menu in code and shows it below an anchor view. Each row closes the menu and
 * starts one posting screen. init must run before showMoreWindow because the popup is created only
 * there, and destroy drops it again. Rows run top to bottom: the daily entry, one row per square
 * type in array order, then the style entry.
 */
package com.example.administrator.dmtest.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.AddDailyActivity;
import com.example.administrator.dmtest.ui.activity.AddSquareActivity;
import com.example.administrator.dmtest.ui.activity.AddStyleActivity;
import com.example.administrator.dmtest.uti.Conts;

/**
 * The "+" menu of the square feed, one entry a kind of post: 日常 (AddDailyActivity), each of
 * R.array.square_type (AddSquareActivity with "type" 1, 2, 3) and 格调 (AddStyleActivity).
 */
public class MoreWindow {
    private final Activity activity;
    /**
     * Null until init runs and again after destroy; the row listeners read it when a row is
     * tapped.
     */
    private PopupWindow popupWindow;

    public MoreWindow(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        addItem(menu, "日常", new Intent(activity, AddDailyActivity.class));
        String[] types = activity.getResources().getStringArray(R.array.square_type);
        for (int i = 0; i < types.length; i++) {
            // Types are numbered from 1 in array order; for example, the third entry of
            // square_type sends type 3.
            addItem(menu, types[i], new Intent(activity, AddSquareActivity.class).putExtra(Conts.TYPE, i + 1));
        }
        addItem(menu, "格调", new Intent(activity, AddStyleActivity.class));
        // The last argument makes the popup focusable, so it receives the back key and touches
        // made away from it.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background set above, a touch outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
    }

    private void addItem(LinearLayout menu, String title, Intent intent) {
        TextView item = new TextView(activity);
        item.setText(title);
        item.setTextColor(activity.getResources().getColor(R.color.text_dark));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setPadding(dp(16), dp(12), dp(16), dp(12));
        item.setOnClickListener(v -> {
            // The menu is dismissed first, so it is gone when the user comes back from the started
            // screen.
            popupWindow.dismiss();
            activity.startActivity(intent);
        });
        menu.addView(item);
    }

    /**
     * Shows the menu by anchor, width dp wide.
     */
    public void showMoreWindow(View anchor, int width) {
        // The width is converted from dp on each call, for example 120 becomes 360 px at density
        // 3; the height stays wrapped to the rows.
        popupWindow.setWidth(dp(width));
        popupWindow.showAsDropDown(anchor);
    }

    public void destroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Once the popup is dropped, showMoreWindow needs init again.
        popupWindow = null;
    }

    private int dp(int value) {
        // The result is truncated, for example 13 dp at density 1.5 gives 19 px, with 19.5 cut
        // down.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
