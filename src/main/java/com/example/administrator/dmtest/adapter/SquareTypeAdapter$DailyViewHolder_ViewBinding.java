/*
 * Wires the daily card holder's nine view fields to the views with matching ids under the item
 * root, and clears them again on request. The constructor looks up each id and checks its class,
 * so it fails at once if the layout lacks one of them or uses another view type. unbind nulls the
 * same fields so the holder no longer points at the views, and it can run only once per binding.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareTypeAdapter$DailyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private SquareTypeAdapter.DailyViewHolder target;

  @UiThread
  public SquareTypeAdapter$DailyViewHolder_ViewBinding(SquareTypeAdapter.DailyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_lunar_date = Utils.findRequiredViewAsType(source, R.id.tv_lunar_date, "field 'tv_lunar_date'", TextView.class);
    target.tv_lunar_day = Utils.findRequiredViewAsType(source, R.id.tv_lunar_day, "field 'tv_lunar_day'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_lunaryear = Utils.findRequiredViewAsType(source, R.id.tv_lunaryear, "field 'tv_lunaryear'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareTypeAdapter.DailyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tv_lunar_date = null;
    target.tv_lunar_day = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_lunaryear = null;
    target.iv_bottom = null;
  }
}
