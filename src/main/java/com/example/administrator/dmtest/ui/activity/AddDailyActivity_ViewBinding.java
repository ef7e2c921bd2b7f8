/*
 * Binds the add-daily screen's views to AddDailyActivity and routes clicks on the post, back, add
 * and title views to its single clickView method. The constructor fills four widget fields on the
 * activity and keeps its own references to the four clickable views. unbind later clears both
 * sets, so the two must stay in step. The constructor must run first, and unbind may run only
 * once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class AddDailyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddDailyActivity target;

  /**
   * Kept only so unbind can detach the listener from this view; the other three view fields serve
   * the same purpose.
   */
  private View ivPostView;

  private View ivBackView;

  private View ivAddView;

  private View tvTitleView;

  @UiThread
  public AddDailyActivity_ViewBinding(AddDailyActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDailyActivity_ViewBinding(final AddDailyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class. The quoted
    // text names the field in that error message.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_post, "method 'clickView'");
    ivPostView = view;
    // The debounced listener passes the clicked view to clickView, so one method can tell the four
    // clickable views apart by id.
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
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'clickView'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The title is clickable too and goes to the same clickView as the three image views.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'clickView'");
    tvTitleView = view;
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
    AddDailyActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_content = null;
    target.tv_name = null;
    target.iv_icon = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    ivPostView.setOnClickListener(null);
    ivPostView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
