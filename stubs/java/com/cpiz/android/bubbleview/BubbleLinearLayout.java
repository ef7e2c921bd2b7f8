// Small replacement for BubbleView's BubbleLinearLayout, written for this app.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout drawn as a bubble (white, rounded, with an arrow; see BubblePopupWindow). */
public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {

    final BubbleShape shape;

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new BubbleShape(this);
    }
}
