/*
 * Connects the DaoLan card holder's thirteen view fields to the views with matching ids under the
 * item root, including a nested RecyclerView, three floating action buttons and two
 * RelativeLayouts. Construction looks each one up and checks its type, and it fails on the first
 * id the layout lacks or the first view of another class. unbind later nulls every field and the
 * stored target, and a second unbind throws.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareTypeAdapter$DaoLanViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SquareTypeAdapter.DaoLanViewHolder target;

  @UiThread
  public SquareTypeAdapter$DaoLanViewHolder_ViewBinding(SquareTypeAdapter.DaoLanViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the failure message when the id is
    // missing or the view has the wrong class.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The nested list is bound like any other view; the adapter sets its layout manager and
    // adapter on each bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.fb_collect = Utils.findRequiredViewAsType(source, R.id.fb_collect, "field 'fb_collect'", FloatingActionButton.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareTypeAdapter.DaoLanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means any later unbind hits the check above and
    // throws.
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.recyclerView = null;
    target.tv_message = null;
    target.tv_like = null;
    target.fb_collect = null;
    target.fb_like = null;
    target.fb_share = null;
    target.iv_bottom = null;
    target.rl_root = null;
    target.rl_content = null;
  }
}
