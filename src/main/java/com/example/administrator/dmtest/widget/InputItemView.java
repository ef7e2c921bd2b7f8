/*
 * Builds its row in code from two standard attributes of its XML tag, with no layout file. The row
 * holds a black title, then a single-line field that fills the remaining width with right-aligned
 * text. Callers write the field through setContent and read it through getContent.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One editable row: its title (android:text) on the left and a text field (hint android:hint).
 */
public class InputItemView extends LinearLayout {
    private EditText etContent;

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp of side padding converted to px, for example 48 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // Index 0 is text and index 1 is hint, following this array's order; a missing attribute
        // gives null, which leaves the title or hint empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        TextView tvTitle = new TextView(context);
        tvTitle.setText(a.getText(0));
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        addView(tvTitle);
        etContent = new EditText(context);
        etContent.setHint(a.getText(1));
        // Recycled only after both values are read, because the TypedArray must not be used after
        // this call.
        a.recycle();
        etContent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        etContent.setSingleLine();
        // Width 0 with weight 1 lets the field take all the space left after the title.
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    public String getContent() {
        // The value is trimmed, so a field holding only spaces reads as an empty string.
        return etContent.getText().toString().trim();
    }
}
