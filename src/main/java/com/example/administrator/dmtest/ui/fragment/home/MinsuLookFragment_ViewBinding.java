/*
 * Binds MinsuLookFragment to its views. The constructor finds the required tv_test view and sets a
 * listener that forwards taps to the fragment's clickView. It keeps that view so unbind can remove
 * the listener again.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class MinsuLookFragment_ViewBinding implements Unbinder {
    private MinsuLookFragment target;

    private View tvTestView;

    @UiThread
    public MinsuLookFragment_ViewBinding(final MinsuLookFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_test, "method 'clickView'");
        tvTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MinsuLookFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the view's reference to the anonymous listener, and through
        // it to the fragment.
        tvTestView.setOnClickListener(null);
        tvTestView = null;
    }
}
