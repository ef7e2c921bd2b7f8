/*
 * Binds AddStyleActivity's seven annotated fields to views found in a root view. It also gives six
 * of those views a debouncing click listener that forwards to clickView. tv_title is looked up
 * once and serves as both a field and a click target. unbind reverses all of it and may only be
 * called once.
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
import com.example.administrator.dmtest.widget.TextViewVertical;

public class AddStyleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that to detect a second call.
   */
  private AddStyleActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View tvTitleView;

  private View ivPostView;

  private View ivBackView;

  private View ivAddView;

  private View rlContentView;

  private View llPicView;

  @UiThread
  public AddStyleActivity_ViewBinding(AddStyleActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStyleActivity_ViewBinding(final AddStyleActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Found once, then cast, because tv_title is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'clickView'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextViewVertical.class);
    tvTitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_post, "method 'clickView'");
    ivPostView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'clickView'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'clickView'");
    llPicView = view;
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
    AddStyleActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.et_content = null;
    target.tv_content = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_pinyin = null;
    target.iv_icon = null;
    target.iv_bg = null;

    // Listeners are removed so the views stop referring to the activity through the anonymous
    // classes.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivPostView.setOnClickListener(null);
    ivPostView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    llPicView.setOnClickListener(null);
    llPicView = null;
  }
}
