/*
 * Binds the picture-and-text holder's ten view fields by id under the item root and clears them
 * later. Its title field is the TextViewVertical widget, not a plain TextView. Lookups check both
 * presence and class, so a layout whose tv_title is another view type fails at construction.
 * unbind nulls all ten fields and throws if it has already run.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.TextViewVertical;

public class SquareTypeAdapter$PicTextViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on that.
   */
  private SquareTypeAdapter.PicTextViewHolder target;

  @UiThread
  public SquareTypeAdapter$PicTextViewHolder_ViewBinding(SquareTypeAdapter.PicTextViewHolder target,
      View source) {
    this.target = target;

    // Requesting TextViewVertical means the layout must use that widget for tv_title, or the
    // lookup fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewVertical.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    target.fb_collect = Utils.findRequiredViewAsType(source, R.id.fb_collect, "field 'fb_collect'", FloatingActionButton.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareTypeAdapter.PicTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes the binding single-use, so repeated unbind calls throw.
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivBg = null;
    target.tvContent = null;
    target.tv_pinyin = null;
    target.fb_collect = null;
    target.fb_like = null;
    target.fb_share = null;
    target.iv_bottom = null;
  }
}
