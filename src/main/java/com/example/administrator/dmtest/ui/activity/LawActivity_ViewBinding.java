/*
 * Wires the two items of a LawActivity's layout to its onClick method and detaches them again in
 * unbind. Both views are looked up under a root view, kept in the binding's own fields and given
 * debouncing listeners; no activity fields are set. Building the binding needs the content view
 * already in place, and unbind throws if called a second time.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  private View view2131296475;

  private View view2131296486;

  @UiThread
  public LawActivity_ViewBinding(LawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawActivity_ViewBinding(final LawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_agreement, "method 'onClick'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_policy, "method 'onClick'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are cleared here, because this binding sets no view fields on the activity.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
