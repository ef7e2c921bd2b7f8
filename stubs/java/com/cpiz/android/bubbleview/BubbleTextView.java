// Small replacement for BubbleView's BubbleTextView, written for this app.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView drawn as a bubble (white, rounded, with an arrow; see BubblePopupWindow). */
public class BubbleTextView extends TextView implements BubbleStyle {

    final BubbleShape shape;

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new BubbleShape(this);
    }
}
