/*
 * Fills the single RadioButton field of a SelectAdapter.SelectViewHolder from one
 * item_adapter_select row, and clears it again in unbind.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.SelectViewHolder target;

  @UiThread
  public SelectAdapter$SelectViewHolder_ViewBinding(SelectAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    target.rbTitle = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.SelectViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once;
    // nulling the field below drops the holder's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTitle = null;
  }
}
