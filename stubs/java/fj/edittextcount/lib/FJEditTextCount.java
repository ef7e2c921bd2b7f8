// Small replacement for the FJEditTextCount widget, written for this app.
package fj.edittextcount.lib;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line EditText with a "count/max" line under it. Input is cut at the maximum length
 * (100 by default, or android:maxLength from the layout; {@link #setLength(int)} changes it).
 * The hint comes from android:hint in the layout.
 */
public class FJEditTextCount extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final EditText editText;
    private final TextView countView;
    private int maxLength = 100;

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setMinLines(3);
        editText.setBackground(null);
        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        countView.setTextColor(0xFF999999);

        if (attrs != null) {
            int len = attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
            if (len > 0) {
                maxLength = len;
            }
            int hintRes = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hintRes != 0) {
                editText.setHint(hintRes);
            } else {
                String hint = attrs.getAttributeValue(ANDROID_NS, "hint");
                if (hint != null) {
                    editText.setHint(hint);
                }
            }
        }

        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(countView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        applyLength();
    }

    /** Sets the maximum number of characters; longer text is cut and the counter updated. */
    public void setLength(int length) {
        maxLength = Math.max(0, length);
        applyLength();
    }

    /** The text typed so far. */
    public String getText() {
        return editText.getText().toString();
    }

    private void applyLength() {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        Editable text = editText.getText();
        if (text.length() > maxLength) {
            text.delete(maxLength, text.length());
        }
        updateCount();
    }

    private void updateCount() {
        countView.setText(editText.getText().length() + "/" + maxLength);
    }
}
