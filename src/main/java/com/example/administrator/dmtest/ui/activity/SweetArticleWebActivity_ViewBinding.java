/*
 * Binds SweetArticleWebActivity's view fields by id when constructed and attaches click listeners
 * on five views that forward to clickView. The findRequired* lookups fail at construction time if
 * an id is missing or has the wrong view type. unbind reverses all of this and may run only once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.HeadZoomScrollView;

public class SweetArticleWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SweetArticleWebActivity target;

  /**
   * Each of these five fields keeps a view that got a click listener, so unbind can detach it:
   * iv_back, tv_like, iv_menu, tv_send and tv_message, as assigned below.
   */
  private View view2131296499;

  private View view2131296815;

  private View view2131296516;

  private View view2131296845;

  private View view2131296822;

  @UiThread
  public SweetArticleWebActivity_ViewBinding(SweetArticleWebActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweetArticleWebActivity_ViewBinding(final SweetArticleWebActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that is both looked up and given a click
    // listener.
    View view;
    target.richText = Utils.findRequiredViewAsType(source, R.id.richText, "field 'richText'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // Looked up as a plain View first because it is both a field and a click target; the message
    // names both for the error text.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'clickView'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    view2131296815 = view;
    // Debounces clicks so that a rapid double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'clickView'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HeadZoomScrollView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'clickView'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // iv_back and tv_send have no field in the activity, so only their click listeners are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    view2131296845 = view;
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
    SweetArticleWebActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references.
    target.richText = null;
    target.iv_bg = null;
    target.tv_share = null;
    target.tv_title = null;
    target.tv_des = null;
    target.iv_icon = null;
    target.tv_like = null;
    target.tv_message = null;
    target.recyclerView = null;
    target.tvNoComment = null;
    target.scrollView = null;
    target.rl_bottom = null;
    target.ll_comment = null;
    target.etComment = null;
    target.ll_root = null;
    target.iv_menu = null;

    // Detaches the listeners, which keep a reference to the activity.
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
  }
}
