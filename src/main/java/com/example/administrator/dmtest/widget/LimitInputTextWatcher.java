/*
 * Cleans an EditText after each edit. Every disallowed character is stripped from the whole text,
 * and if anything was dropped, the result is written back and the cursor moved to the end. The
 * other two callbacks are left empty.
 */
package com.example.administrator.dmtest.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters in the EditText it watches: anything else typed or pasted is
 * taken out again.
 */
public class LimitInputTextWatcher implements TextWatcher {
    /**
     * Matches one character outside the range U+4E00 to U+9FA5, so letters, digits and spaces are
     * all removed.
     */
    private static final String NOT_CHINESE = "[^\\u4E00-\\u9FA5]";
    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String kept = s.toString().replaceAll(NOT_CHINESE, "");
        // Writing back only when something changed ends the loop, since replace calls
        // afterTextChanged again and that second pass finds nothing to drop.
        if (kept.length() != s.length()) {
            s.replace(0, s.length(), kept);
            // The cursor goes to the end; for example, typing "a" between two characters drops it
            // and leaves the cursor after the last one.
            editText.setSelection(editText.length());
        }
    }
}
