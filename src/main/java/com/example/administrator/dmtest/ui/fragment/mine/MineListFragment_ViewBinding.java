/*
 * Wires the three views of a MineListFragment from its inflated layout into the fragment's fields
 * and nulls them again in unbind. The constructor must run once the layout exists, because each
 * lookup throws if its id is missing or its view has another type. Only one unbind is allowed,
 * since the second finds the target already cleared and throws.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Serves OrderFragment, CollectFragment and PublishManagerFragment too: ButterKnife looks up a
 * binding through the superclasses.
 */
public class MineListFragment_ViewBinding implements Unbinder {
  private MineListFragment target;

  @UiThread
  public MineListFragment_ViewBinding(MineListFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message that is thrown when a view is
    // missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind fails at
    // the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
