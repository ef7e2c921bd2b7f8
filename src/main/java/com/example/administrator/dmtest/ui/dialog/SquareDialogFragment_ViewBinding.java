/*
 * Binds SquareDialogFragment's ll_delete field and routes clicks on the copy, report, cancel and
 * delete views to the single clickView method, which tells them apart by view id. Each click view
 * is stored in its own field so that unbind can detach its listener. Lookups fail with an error if
 * an id is missing from the layout, and unbind throws when it is called twice.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareDialogFragment_ViewBinding implements Unbinder {
  private SquareDialogFragment target;

  private View tvCopyView;

  private View tvReportView;

  private View tvCancelView;

  private View tvDeleteView;

  @UiThread
  public SquareDialogFragment_ViewBinding(SquareDialogFragment target, View source) {
    this.target = target;

    View view;
    // Only ll_delete is kept on the fragment; the four buttons are needed here just for their
    // listeners.
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'clickView'");
    tvCopyView = view;
    // Debouncing listeners filter rapid repeat taps before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'clickView'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickView'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'clickView'");
    tvDeleteView = view;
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
    SquareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.ll_delete = null;

    // Removing each listener drops its reference to the fragment.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
