/*
 * Connects RegisterFragment to its layout. The constructor looks up each required view by id,
 * stores the inputs, the checkbox and the send-code view in the fragment's fields, and routes
 * clicks on four views to the fragment's onClick. The clickable views are kept here so unbind can
 * detach their listeners. unbind then clears the fragment's fields, which is why the fragment's
 * countdown handler checks resistSendCode for null.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View resistSendCodeView;
  private View tvAgreementView;
  private View tvPrivacyPolicyView;
  private View btnRegisterView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.resist_send_code, "field 'resistSendCode' and method 'onClick'");
    target.resistSendCode = Utils.castView(view, R.id.resist_send_code, "field 'resistSendCode'", TextView.class);
    resistSendCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // The agreement, privacy and register views are bound for clicks only; the fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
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
    RegisterFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;
    target.resistSendCode = null;
    target.etCode = null;
    target.checkBox = null;

    // Listeners are removed so the views no longer reach the fragment through their click
    // callbacks.
    resistSendCodeView.setOnClickListener(null);
    resistSendCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
