/*
 * Wires MinsuActivity's tab_layout and viewpager fields to the views with those ids, and unbind
 * sets both back to null. A missing view or one of another class makes findRequiredViewAsType
 * throw, with the field name in the message.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MinsuActivity_ViewBinding implements Unbinder {
  private MinsuActivity target;

  @UiThread
  public MinsuActivity_ViewBinding(MinsuActivity target) {
    // Uses the window's decor view as the root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinsuActivity_ViewBinding(MinsuActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinsuActivity target = this.target;
    // Unbinding twice throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
