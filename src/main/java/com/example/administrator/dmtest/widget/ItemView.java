/*
 * Builds a read-only row in code: the title from android:text takes the spare width, and the
 * content text sits at the right end. The content is filled in later through setContent, and there
 * is no getter for it.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings list: its title (android:text) on the left and a content text on the right.
 */
public class ItemView extends LinearLayout {
    private TextView tvContent;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // 16 dp on all four sides, unlike InputItemView, which pads only the left and right.
        setPadding(padding, padding, padding, padding);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView tvTitle = new TextView(context);
        tvTitle.setText(a.getText(0));
        a.recycle();
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        // Weight 1 on the title pushes the content to the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvContent = new TextView(context);
        addView(tvContent);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
