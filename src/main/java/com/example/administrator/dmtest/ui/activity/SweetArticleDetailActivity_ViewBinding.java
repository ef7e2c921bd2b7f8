/*
 * Binds SweetArticleDetailActivity's four view fields from a root view and forwards clicks on
 * iv_back to its onClick. unbind nulls those fields and removes the back listener. iv_back has no
 * field, so its view is kept in backView only so that unbind can clear it.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SweetArticleDetailActivity_ViewBinding implements Unbinder {
  private SweetArticleDetailActivity target;

  private View backView;

  @UiThread
  public SweetArticleDetailActivity_ViewBinding(SweetArticleDetailActivity target) {
    // The decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweetArticleDetailActivity_ViewBinding(final SweetArticleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_comit = Utils.findRequiredViewAsType(source, R.id.tv_comit, "field 'tv_comit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetArticleDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.tv_comit = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
