/*
 * Binds PayDialogFragment's tv_buy field and routes its clicks to clickView, then undoes both on
 * unbind. The same view object serves as the field and carries the click listener. The listener is
 * a debouncing one, so rapid repeat taps are filtered before clickView runs. unbind throws if it
 * is called a second time.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  private View tvBuyView;

  @UiThread
  public PayDialogFragment_ViewBinding(PayDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'clickView'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    // Kept so that unbind can remove the listener after the field is cleared.
    tvBuyView = view;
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
    PayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
