/*
 * Binds a fragment's layout views to its fields, wires four picture views to one click handler,
 * and later undoes that binding. The constructor looks up each view by id in the source view,
 * casts it to the expected type and assigns it to the target's field. For the four pictures it
 * also keeps the view so unbind can detach the listener. unbind clears every field and listener,
 * and it may succeed only once per binding because it nulls target first.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ZoneHotFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null here and throws.
   */
  private ZoneHotFragment target;

  /**
   * Kept only so unbind can remove the click listener from the first picture; the other three
   * fields do the same for their pictures.
   */
  private View pic1View;

  private View pic2View;

  private View pic3View;

  private View pic4View;

  @UiThread
  public ZoneHotFragment_ViewBinding(final ZoneHotFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the source view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'iv1' and method 'clickView'");
    target.iv1 = Utils.castView(view, R.id.iv_pic1, "field 'iv1'", RoundedImageView.class);
    pic1View = view;
    // All four pictures call the same clickView, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'iv2' and method 'clickView'");
    target.iv2 = Utils.castView(view, R.id.iv_pic2, "field 'iv2'", RoundedImageView.class);
    pic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'iv3' and method 'clickView'");
    target.iv3 = Utils.castView(view, R.id.iv_pic3, "field 'iv3'", RoundedImageView.class);
    pic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'iv4' and method 'clickView'");
    target.iv4 = Utils.castView(view, R.id.iv_pic4, "field 'iv4'", RoundedImageView.class);
    pic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The floating button and the four captions get no listeners, so unbind only has to null their
    // fields.
    target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.fb_add = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Removing the listeners drops the anonymous classes' references to the fragment from views
    // that may outlive it.
    pic1View.setOnClickListener(null);
    pic1View = null;
    pic2View.setOnClickListener(null);
    pic2View = null;
    pic3View.setOnClickListener(null);
    pic3View = null;
    pic4View.setOnClickListener(null);
    pic4View = null;
  }
}
