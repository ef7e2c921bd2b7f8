/*
 * Wires WriteArticleActivity to its layout: ten fields are filled with views, and taps on eight
 * views are routed to the activity's single clickView. The five formatting buttons serve both as
 * fields and as click targets. The constructor performs every lookup and attaches every listener,
 * keeping each clicked view in its own field. unbind later clears the activity's fields and
 * detaches those listeners. unbind may be called only once, because a second call throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.richlib.view.RichEditor;

public class WriteArticleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private WriteArticleActivity target;

    /**
     * Each field keeps one view that has a click listener, so unbind can remove it; there is one
     * for each of the eight click targets.
     */
    private View view2131296341;
    private View view2131296344;
    private View view2131296342;
    private View view2131296345;
    private View view2131296343;
    private View view2131296499;
    private View view2131296529;
    private View view2131296672;

    @UiThread
    public WriteArticleActivity_ViewBinding(WriteArticleActivity target) {
        // With no source view given, the search covers the whole window, so the content view must
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteArticleActivity_ViewBinding(final WriteArticleActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the quoted field, when the id is missing or the view
        // has another type. clickView and the animations therefore never see null views from a
        // good binding.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.llColorView = Utils.findRequiredViewAsType(source, R.id.ll_main_color, "field 'llColorView'", LinearLayout.class);
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.re_main_editor, "field 'mEditor'", RichEditor.class);
        // The view is found once, cast for the field and kept for unbinding, so field and listener
        // share one instance.
        view = Utils.findRequiredView(source, R.id.button_bold, "field 'mBold' and method 'clickView'");
        target.mBold = Utils.castView(view, R.id.button_bold, "field 'mBold'", ImageView.class);
        view2131296341 = view;
        // The debounced listener lets rapid repeat taps through only once. This matters for
        // button_text_color, whose clickView branch starts an animation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call clickView, which switches on p0's id to pick the
                // action.
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_text_color, "field 'mTextColor' and method 'clickView'");
        target.mTextColor = Utils.castView(view, R.id.button_text_color, "field 'mTextColor'", ImageView.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_image, "field 'mImage' and method 'clickView'");
        target.mImage = Utils.castView(view, R.id.button_image, "field 'mImage'", ImageView.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_underline, "field 'mUnderline' and method 'clickView'");
        target.mUnderline = Utils.castView(view, R.id.button_underline, "field 'mUnderline'", ImageView.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_italic, "field 'mItalic' and method 'clickView'");
        target.mItalic = Utils.castView(view, R.id.button_italic, "field 'mItalic'", ImageView.class);
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The title and signature boxes are fields only; submit reads their text.
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_sign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'et_sign'", EditText.class);
        // iv_back, iv_submit and rl_add_bg are bound for clicks only, with no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_submit, "method 'clickView'");
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_bg, "method 'clickView'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind throws even if this one
        // stops partway.
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.iv_bg = null;
        target.llColorView = null;
        target.mEditor = null;
        target.mBold = null;
        target.mTextColor = null;
        target.mImage = null;
        target.mUnderline = null;
        target.mItalic = null;
        target.et_title = null;
        target.et_sign = null;

        // The listeners hold the activity, so they are removed before each kept view reference is
        // dropped.
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
