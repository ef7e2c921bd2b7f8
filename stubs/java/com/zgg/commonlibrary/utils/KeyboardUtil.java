// A small replacement for com.zgg.commonlibrary (KeyboardUtil), written for this app.
package com.zgg.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Opens and closes the soft keyboard. */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** Hides the soft keyboard from the activity's focused view (or its window). */
    public static void closeKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null && activity.getWindow() != null) focus = activity.getWindow().getDecorView();
        if (focus != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Focuses the edit text and shows the soft keyboard for it. */
    public static void openKeyboard(Context context, final EditText editText) {
        if (editText == null) return;
        Context ctx = context != null ? context : editText.getContext();
        final InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (imm == null) return;
        if (!imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)) {
            // The view may not be attached yet; try once more when it is.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        }
    }
}
