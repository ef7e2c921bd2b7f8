/*
 * Connects a ReportAdapter.ViewHolder to the views in one inflated item_report row, and detaches
 * them again. The constructor fills the holder's view fields from that row, and unbind clears
 * them; unbind may run only once.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another class, and the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_item = null;
    target.line = null;
  }
}
