/*
 * Fills a SweetFragment's refresh layout, list and empty-state view from its inflated layout and
 * nulls them again in unbind. The lookups throw if an id is missing or its view has another type,
 * so the layout must contain all three. After unbind the target reference is gone, so a second
 * call throws.
 */
package com.example.administrator.dmtest.ui.fragment.sweet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SweetFragment_ViewBinding implements Unbinder {
  private SweetFragment target;

  @UiThread
  public SweetFragment_ViewBinding(SweetFragment target, View source) {
    this.target = target;

    // The refresh layout is looked up first here; the order only decides which missing view is
    // reported first.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
