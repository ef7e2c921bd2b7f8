/*
 * Connects a HomeProjectDetailActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also gives four views click
 * listeners that all call the activity's clickView, and unbind reverses all of this. The binding
 * keeps the activity and those four clickable views in its own fields, so unbind can null the
 * activity's view fields and detach the listeners. It must be built after the activity's content
 * view is set, and unbind may run only once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class HomeProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeProjectDetailActivity target;

  /**
   * Holds the back button so unbind can remove its listener; the next three fields do the same for
   * the collect button, alert icon and buy button.
   */
  private View view2131296499;

  private View view2131296332;

  private View view2131296497;

  private View view2131296330;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity must already have its content view, or the first lookup throws.
   */
  @UiThread
  public HomeProjectDetailActivity_ViewBinding(HomeProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is missing or
   * the view has another type. A layout edit that drops or retypes one of these views therefore
   * fails here, when the binding is built.
   */
  @UiThread
  public HomeProjectDetailActivity_ViewBinding(final HomeProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.iv_content1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'iv_content1'", ImageView.class);
    target.iv_content6 = Utils.findRequiredViewAsType(source, R.id.iv_content6, "field 'iv_content6'", ImageView.class);
    target.iv_content2 = Utils.findRequiredViewAsType(source, R.id.iv_content2, "field 'iv_content2'", ImageView.class);
    target.iv_content3 = Utils.findRequiredViewAsType(source, R.id.iv_content3, "field 'iv_content3'", ImageView.class);
    target.iv_content4 = Utils.findRequiredViewAsType(source, R.id.iv_content4, "field 'iv_content4'", ImageView.class);
    target.iv_content5 = Utils.findRequiredViewAsType(source, R.id.iv_content5, "field 'iv_content5'", ImageView.class);
    target.tv_sj_title = Utils.findRequiredViewAsType(source, R.id.tv_sj_title, "field 'tv_sj_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_appointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    // The field name and the layout id differ here (scroll_view), and the view must be the custom
    // HeadZoomScrollView type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HeadZoomScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // ll_buy is read from the include_buy id, so the included layout's root must be a LinearLayout
    // carrying that id.
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.include_buy, "field 'll_buy'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance therefore lands in the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickView'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296499 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap does not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'clickView'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The alert icon and buy button have no field on the activity; only their listeners are kept,
    // and clickView must tell all four sources apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_alert, "method 'clickView'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'clickView'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * Swaps target to null first, so a repeated call throws. It then nulls every view field it set
   * on the activity and removes the four listeners, whose anonymous classes capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.tv_title = null;
    target.tv_des = null;
    target.tv_content_title = null;
    target.tv_content = null;
    target.tv_content2 = null;
    target.tv_content3 = null;
    target.iv_content1 = null;
    target.iv_content6 = null;
    target.iv_content2 = null;
    target.iv_content3 = null;
    target.iv_content4 = null;
    target.iv_content5 = null;
    target.tv_sj_title = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.recyclerView = null;
    target.tvNoComment = null;
    target.etComment = null;
    target.ll_comment = null;
    target.tv_send = null;
    target.rl_root = null;
    target.tv_use = null;
    target.tv_appointment = null;
    target.scrollView = null;
    target.rl = null;
    target.ll_buy = null;
    target.iv_back = null;
    target.btn_collect = null;
    target.tv_price = null;

    // Listener removal goes through the stored views, since the activity's fields were just nulled
    // and never held the alert or buy views.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
