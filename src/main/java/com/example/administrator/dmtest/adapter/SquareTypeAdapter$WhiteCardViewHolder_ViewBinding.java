/*
 * Binds the white card holder's four views by id under the item root and nulls them on unbind,
 * which may run only once: the content text, the like-count text, the like button and the bottom
 * image.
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

public class SquareTypeAdapter$WhiteCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected and rejected.
   */
  private SquareTypeAdapter.WhiteCardViewHolder target;

  @UiThread
  public SquareTypeAdapter$WhiteCardViewHolder_ViewBinding(SquareTypeAdapter.WhiteCardViewHolder target,
      View source) {
    this.target = target;

    // Fails on a missing id or a view of the wrong class instead of leaving the field null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareTypeAdapter.WhiteCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tv_like = null;
    target.fb_like = null;
    target.iv_bottom = null;
  }
}
