// Small replacement for CityPicker's OnPickListener, written for this app.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** Outcome of the city picker. */
public interface OnPickListener {

    /** A city was chosen; position is its index in the list shown. */
    void onPick(int position, City data);

    /** Asked to locate the user again. */
    void onLocate();

    /** Closed without a choice. */
    void onCancel();
}
