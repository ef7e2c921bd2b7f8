/*
 * Connects ZoneArticleTypeActivity's three view fields to the views with matching ids and
 * disconnects them on unbind. The one-argument constructor searches the activity's whole window.
 * Each lookup fails with an error naming the field if the id is missing or the view has another
 * type. unbind may run only once and throws if the bindings are already cleared.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZoneArticleTypeActivity_ViewBinding implements Unbinder {
  private ZoneArticleTypeActivity target;

  @UiThread
  public ZoneArticleTypeActivity_ViewBinding(ZoneArticleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneArticleTypeActivity_ViewBinding(ZoneArticleTypeActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneArticleTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
