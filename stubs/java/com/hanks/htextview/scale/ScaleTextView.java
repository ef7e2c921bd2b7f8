// Small replacement for HTextView's ScaleTextView, written for this app.
package com.hanks.htextview.scale;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView whose {@link #animateText} shows new text with a short scale-in. */
public class ScaleTextView extends TextView {

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets text; a changed text grows in from 80% size. The same text again does nothing. */
    public void animateText(CharSequence text) {
        if (TextUtils.equals(text, getText())) {
            return;
        }
        setText(text);
        animate().cancel();
        setScaleX(0.8f);
        setScaleY(0.8f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
