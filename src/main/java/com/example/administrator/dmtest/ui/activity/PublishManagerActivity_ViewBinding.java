/*
 * Assigns PublishManagerActivity's tabLayout and viewpager from the views with ids tab_layout and
 * viewpager, and nulls them in unbind. Either lookup throws when its view is missing or not of the
 * expected class.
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

public class PublishManagerActivity_ViewBinding implements Unbinder {
  private PublishManagerActivity target;

  @UiThread
  public PublishManagerActivity_ViewBinding(PublishManagerActivity target) {
    // The decor view covers the whole window, so setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishManagerActivity_ViewBinding(PublishManagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishManagerActivity target = this.target;
    // A second unbind fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
