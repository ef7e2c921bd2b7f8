/*
 * Binds the name text, the icon and the choice checkbox of one item_square_collect row to a
 * SquareCollectAdapter.ViewHolder, and clears them in unbind.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareCollectAdapter.ViewHolder target;

  @UiThread
  public SquareCollectAdapter$ViewHolder_ViewBinding(SquareCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException with
    // the quoted field name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareCollectAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
    target.cbChoice = null;
  }
}
