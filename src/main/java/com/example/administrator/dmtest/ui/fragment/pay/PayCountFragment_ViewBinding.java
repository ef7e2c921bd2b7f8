/*
 * Binds PayCountFragment's five text views from its inflated layout by id and clears them again on
 * unbind. The constructor throws when a required id is missing or has the wrong view type. unbind
 * may run only once; a second call throws because target is already null.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class PayCountFragment_ViewBinding implements Unbinder {
  private PayCountFragment target;

  @UiThread
  public PayCountFragment_ViewBinding(PayCountFragment target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTaocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tvTaocan'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before clearing the fields is what makes a repeated unbind fail
    // at the check.
    PayCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvCount = null;
    target.tvTaocan = null;
    target.tvSelect = null;
  }
}
