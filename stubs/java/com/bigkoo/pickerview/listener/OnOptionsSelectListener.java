// Small replacement for Android-PickerView's OnOptionsSelectListener, written for this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told which option was chosen; options2/options3 are 0 for a one-column picker. */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
