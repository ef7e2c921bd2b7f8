/*
 * Binds the five view fields of a HomeProjectFragment to views looked up by id in an inflated
 * root, and clears them again on unbind. Run the constructor on the UI thread. unbind works only
 * once, because it nulls the stored target and a second call throws.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeProjectFragment_ViewBinding implements Unbinder {
  private HomeProjectFragment target;

  @UiThread
  public HomeProjectFragment_ViewBinding(HomeProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another class; the
    // quoted field name is what that error reports.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind reach the
    // IllegalStateException above.
    this.target = null;

    target.tv_title = null;
    target.tv_des = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
