/*
 * Attaches the views of a ThirdBindActivity to its fields, routes its clickable views to the
 * activity's onClick, and detaches them in unbind. The send-code and confirm views are both fields
 * and click targets, so each is looked up once, cast to its field type and given a listener. The
 * agreement and privacy links get only a listener, and the back image gets only a field. unbind
 * throws if called twice; otherwise it clears every field and listener it set.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  private View viewResistSendCode;

  private View viewRegisterConfirm;

  private View viewTvAgreement;

  private View viewTvPrivacyPolicy;

  @UiThread
  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    // Looking up from the window's decor view requires the content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    View view;
    target.Back = Utils.findRequiredViewAsType(source, R.id.back, "field 'Back'", ImageView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.resist_edit_code, "field 'edCode'", EditText.class);
    // The description names both the field and the method, so a missing view is reported against
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.resist_send_code, "field 'resistSendCode' and method 'onClick'");
    target.resistSendCode = Utils.castView(view, R.id.resist_send_code, "field 'resistSendCode'", TextView.class);
    viewResistSendCode = view;
    // The debouncing listener ignores further clicks on the bound views until a posted reset runs
    // on the main thread, which limits rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
    target.registerConfirm = Utils.castView(view, R.id.register_confirm, "field 'registerConfirm'", Button.class);
    viewRegisterConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    viewTvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.edCode = null;
    target.resistSendCode = null;
    target.edPhone = null;
    target.registerConfirm = null;
    target.checkBox = null;

    // The kept view references are needed here because the activity has no field for the two
    // links. Removing the listeners stops clicks from reaching a cleared target.
    viewResistSendCode.setOnClickListener(null);
    viewResistSendCode = null;
    viewRegisterConfirm.setOnClickListener(null);
    viewRegisterConfirm = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacyPolicy.setOnClickListener(null);
    viewTvPrivacyPolicy = null;
  }
}
