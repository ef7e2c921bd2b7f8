/*
 * Binds HomeFragment's views with Butter Knife. The constructor finds each annotated view in the
 * inflated layout and assigns it to the fragment field. Clicks on the user icon, add button and
 * city view are routed through DebouncingOnClickListener to clickView. unbind reverses all of
 * this, and may be called once.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can detach the listener: view2131296532 holds the user icon, view2131296306 the
   * add button and view2131296502 the city view.
   */
  private View view2131296532;

  private View view2131296306;

  private View view2131296502;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a wrong view type throws at bind time, naming
    // the field in the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon' and method 'clickView'");
    target.iv_user_icon = Utils.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menu, "field 'add_menu' and method 'clickView'");
    target.add_menu = Utils.castView(view, R.id.add_menu, "field 'add_menu'", ImageView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The city view is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_city, "method 'clickView'");
    view2131296502 = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the destroyed view hierarchy.
    target.viewpager = null;
    target.tab_layout = null;
    target.app_bar = null;
    target.iv_user_icon = null;
    target.add_menu = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
