/*
 * Binds PayModeFragment's radio group and two text views by id when constructed and sets them back
 * to null in unbind. Lookups throw if an id is missing or the view type differs. Calling unbind a
 * second time throws, since target is already null.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class PayModeFragment_ViewBinding implements Unbinder {
  private PayModeFragment target;

  @UiThread
  public PayModeFragment_ViewBinding(PayModeFragment target, View source) {
    this.target = target;

    target.rg_pay_mode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'rg_pay_mode'", RadioGroup.class);
    // tv_price and tvMode are bound in a different order than they are declared; the order has no
    // effect, since each lookup is independent.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_pay_mode = null;
    target.tv_price = null;
    target.tvMode = null;
  }
}
