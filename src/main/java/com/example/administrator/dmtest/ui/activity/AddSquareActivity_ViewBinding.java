/*
 * Binds the square-writing layout's counter field, title, picture row and grid to
 * AddSquareActivity, and sends clicks on the post and back views to its clickView. References to
 * the two clickable views are kept so unbind can remove their listeners after clearing the
 * activity's fields. unbind works only once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import fj.edittextcount.lib.FJEditTextCount;

public class AddSquareActivity_ViewBinding implements Unbinder {
  private AddSquareActivity target;

  private View ivPostView;

  private View ivBackView;

  @UiThread
  public AddSquareActivity_ViewBinding(AddSquareActivity target) {
    // Looks up ids from the activity's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSquareActivity_ViewBinding(final AddSquareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an FJEditTextCount, so the layout and the field type
    // must match.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", FJEditTextCount.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_post, "method 'clickView'");
    ivPostView = view;
    // Both listeners forward the clicked view to the same clickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    ivBackView = view;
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
    AddSquareActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_title = null;
    target.ll_pic = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from calling back into the activity once the
    // binding is cleared.
    ivPostView.setOnClickListener(null);
    ivPostView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
