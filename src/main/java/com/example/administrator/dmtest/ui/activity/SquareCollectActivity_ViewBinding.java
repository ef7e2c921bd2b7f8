/*
 * Connects SquareCollectActivity to its layout. The constructor finds the refresh layout, list and
 * empty view by id and stores them in the activity's fields. It then puts debouncing click
 * listeners on the add, back and select views, all of which forward to clickView. Those three
 * views are kept so unbind can detach their listeners. Unbind clears everything and may run only
 * once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareCollectActivity_ViewBinding implements Unbinder {
  private SquareCollectActivity target;

  private View rlAddView;

  private View ivBackView;

  private View ivSelectView;

  @UiThread
  public SquareCollectActivity_ViewBinding(SquareCollectActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareCollectActivity_ViewBinding(final SquareCollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type; the quoted text names the field in the
    // error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'clickView'");
    rlAddView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two screens or
    // two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'clickView'");
    ivSelectView = view;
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
    SquareCollectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
