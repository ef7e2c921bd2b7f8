/*
 * Connects MinsuTestActivity's annotated fields to their views and routes clicks on tv_next to its
 * onClick. The constructor looks up each id in the source view and fails if a view is missing or
 * has the wrong type. unbind nulls the fields and detaches the listener.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class MinsuTestActivity_ViewBinding implements Unbinder {
  private MinsuTestActivity target;

  private View tvNextView;

  @UiThread
  public MinsuTestActivity_ViewBinding(MinsuTestActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinsuTestActivity_ViewBinding(final MinsuTestActivity target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_next is looked up once and serves both the field and the click handler. It is kept in
    // tvNextView so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinsuTestActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tv_num = null;
    target.tv_next = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
