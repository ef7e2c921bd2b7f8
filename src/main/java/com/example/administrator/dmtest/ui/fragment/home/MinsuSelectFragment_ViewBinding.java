/*
 * Wires MinsuSelectFragment to its layout. Each of the six radio buttons is found, cast to
 * RadioButton, stored in the fragment's field, and given a listener that forwards taps to
 * clickView. The title, description and banner views are only assigned. The six clicked views are
 * also held here so unbind can remove exactly those listeners, and unbind nulls every field it set
 * on the fragment.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;

public class MinsuSelectFragment_ViewBinding implements Unbinder {
    private MinsuSelectFragment target;

    private View rbSjView;
    private View rbJjView;
    private View rbWzView;
    private View rbXyView;
    private View rbCyView;
    private View rbQzView;

    @UiThread
    public MinsuSelectFragment_ViewBinding(final MinsuSelectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view is not a
        // RadioButton, with the quoted text naming the field and method in the error. The same
        // sequence of lookup, cast, store and listen repeats for the other five buttons.
        view = Utils.findRequiredView(source, R.id.rb_sj, "field 'rb_sj' and method 'clickView'");
        target.rb_sj = Utils.castView(view, R.id.rb_sj, "field 'rb_sj'", RadioButton.class);
        rbSjView = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so quick repeated taps reach clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_jj, "field 'rb_jj' and method 'clickView'");
        target.rb_jj = Utils.castView(view, R.id.rb_jj, "field 'rb_jj'", RadioButton.class);
        rbJjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wz, "field 'rb_wz' and method 'clickView'");
        target.rb_wz = Utils.castView(view, R.id.rb_wz, "field 'rb_wz'", RadioButton.class);
        rbWzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_xy, "field 'rb_xy' and method 'clickView'");
        target.rb_xy = Utils.castView(view, R.id.rb_xy, "field 'rb_xy'", RadioButton.class);
        rbXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_cy, "field 'rb_cy' and method 'clickView'");
        target.rb_cy = Utils.castView(view, R.id.rb_cy, "field 'rb_cy'", RadioButton.class);
        rbCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_qz, "field 'rb_qz' and method 'clickView'");
        target.rb_qz = Utils.castView(view, R.id.rb_qz, "field 'rb_qz'", RadioButton.class);
        rbQzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // These three views have no click handler, so no reference to them is kept for unbind.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinsuSelectFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the old view tree, so any later
        // use of them from the fragment hits null.
        target.rb_sj = null;
        target.rb_jj = null;
        target.rb_wz = null;
        target.rb_xy = null;
        target.rb_cy = null;
        target.rb_qz = null;
        target.tv_title = null;
        target.tv_des = null;
        target.banner = null;

        // Detaching each listener drops the view's reference to the anonymous listener, which
        // refers to the fragment, before the held view reference is cleared.
        rbSjView.setOnClickListener(null);
        rbSjView = null;
        rbJjView.setOnClickListener(null);
        rbJjView = null;
        rbWzView.setOnClickListener(null);
        rbWzView = null;
        rbXyView.setOnClickListener(null);
        rbXyView = null;
        rbCyView.setOnClickListener(null);
        rbCyView = null;
        rbQzView.setOnClickListener(null);
        rbQzView = null;
    }
}
