/*
 * Connects SquareDetailActivity's @BindView fields and click handler to the views of a layout, and
 * later undoes it. The constructor looks up each id under a root view and assigns the typed view
 * to the activity's field. For fb_like, fb_share, iv_bottom and iv_comment it also installs a
 * listener that forwards to clickView. Those four clickable views are kept in fields so that
 * unbind can remove their listeners after it nulls the activity's fields. unbind may run once per
 * binding, and a second call throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareDetailActivity_ViewBinding implements Unbinder {
  private SquareDetailActivity target;

  private View fbLikeView;

  private View fbShareView;

  private View ivBottomView;

  private View ivCommentView;

  @UiThread
  public SquareDetailActivity_ViewBinding(SquareDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing from the
    // layout or the view has another type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tv_comment_text'", TextView.class);
    target.ll_comment_list = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'll_comment_list'", LinearLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.recyclerView_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView_pic'", RecyclerView.class);
    // fb_like is both a bound field and a click target, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.fb_like, "field 'fb_like' and method 'clickView'");
    target.fb_like = Utils.castView(view, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    fbLikeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // fb_share, iv_bottom and iv_comment have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.fb_share, "method 'clickView'");
    fbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'clickView'");
    ivBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'clickView'");
    ivCommentView = view;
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
    SquareDetailActivity target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tv_message = null;
    target.tv_like = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_comment_text = null;
    target.ll_comment_list = null;
    target.et_comment = null;
    target.recyclerView_pic = null;
    target.fb_like = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    fbLikeView.setOnClickListener(null);
    fbLikeView = null;
    fbShareView.setOnClickListener(null);
    fbShareView = null;
    ivBottomView.setOnClickListener(null);
    ivBottomView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
  }
}
