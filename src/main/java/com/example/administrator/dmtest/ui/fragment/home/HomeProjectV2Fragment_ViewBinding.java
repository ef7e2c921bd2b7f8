/*
 * Binds the ten view fields of HomeProjectV2Fragment to views looked up by id in an inflated root,
 * and nulls them on unbind. Each lookup throws if the layout lacks the id or the view has another
 * class, so the layout must define all ten. Run the constructor on the UI thread; unbind works
 * only once.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.hanks.htextview.scale.ScaleTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;

public class HomeProjectV2Fragment_ViewBinding implements Unbinder {
  private HomeProjectV2Fragment target;

  @UiThread
  public HomeProjectV2Fragment_ViewBinding(HomeProjectV2Fragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The banner item layout also uses iv_pic, but setBanner looks that one up inside each item
    // view, not through this field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", ScaleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind reach the IllegalStateException above.
    this.target = null;

    // After this the fragment no longer holds any of the bound views.
    target.tv_title = null;
    target.tv_des = null;
    target.banner = null;
    target.tv_sign = null;
    target.tv_content = null;
    target.ivPic = null;
    target.iv_icon = null;
    target.refreshLayout = null;
    target.marquee = null;
    target.tv_scale = null;
  }
}
