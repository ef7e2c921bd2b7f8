// Small replacement for Android-PickerView's OptionsPickerView, written for this app.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column options picker. {@link #show()} opens a dialog listing the items (their toString());
 * tapping one closes the dialog and calls onOptionsSelect(index, 0, 0, listView).
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer submitColor;
    private final Integer cancelColor;
    private final Integer textColorCenter;
    private final List<T> items = new ArrayList<>();
    private int selected = -1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer submitColor, Integer cancelColor, Integer textColorCenter) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.textColorCenter = textColorCenter;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        selected = -1;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            String text = item == null ? "" : item.toString();
            if (textColorCenter != null) {
                SpannableString s = new SpannableString(text);
                s.setSpan(new ForegroundColorSpan(textColorCenter), 0, s.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                labels[i] = s;
            } else {
                labels[i] = text;
            }
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        if (title != null) {
            b.setTitle(title);
        }
        // A tap reports the item at once and closes the dialog, unlike the library, which reports
        // the wheel's choice only when its confirm button is pressed. The callback gets the list
        // view, not the pressed button.
        b.setSingleChoiceItems(labels, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected = which;
                ListView list = ((AlertDialog) dialog).getListView();
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(which, 0, 0, list);
                }
            }
        });
        b.setNegativeButton("取消", null);
        AlertDialog dialog = b.create();
        dialog.show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setTextColor(cancelColor != null ? cancelColor
                    : submitColor != null ? submitColor : Color.DKGRAY);
        }
    }
}
