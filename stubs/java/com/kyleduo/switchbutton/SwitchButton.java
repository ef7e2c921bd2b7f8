// Small replacement for the kyleduo SwitchButton widget, written for this app.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch; a CompoundButton, so setChecked and OnCheckedChangeListener (and
 * ButterKnife's @OnCheckedChanged) work as usual.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
