/*
 * Attaches the image view, its RelativeLayout container and the add label of one
 * item_adapter_image cell to a SelectImageAdapter.ShowImageHolder, and clears them again in
 * unbind.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SelectImageAdapter$ShowImageHolder_ViewBinding implements Unbinder {
  private SelectImageAdapter.ShowImageHolder target;

  @UiThread
  public SelectImageAdapter$ShowImageHolder_ViewBinding(SelectImageAdapter.ShowImageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the layout lacks the id or the view has
    // another class, so the layout has to contain all three views.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImageAdapter.ShowImageHolder target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.rl_image = null;
    target.tv_add = null;
  }
}
