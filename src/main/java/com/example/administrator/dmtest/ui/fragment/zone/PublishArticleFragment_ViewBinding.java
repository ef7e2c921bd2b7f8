/*
 * Connects PublishArticleFragment to its inflated layout. It looks up the RecyclerView and the
 * publish button in the given root view and forwards button taps to clickView; unbind undoes both.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class PublishArticleFragment_ViewBinding implements Unbinder {
  private PublishArticleFragment target;

  private View view2131296335;

  @UiThread
  public PublishArticleFragment_ViewBinding(final PublishArticleFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Utils.findRequiredView throws if the id is not in source, and the message names the method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'clickView'");
    view2131296335 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of clicks does not run
    // clickView twice.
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
    PublishArticleFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
