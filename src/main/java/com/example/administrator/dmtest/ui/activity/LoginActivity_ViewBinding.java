/*
 * Connects a LoginActivity to its layout. The constructor fills the activity's form and button
 * fields from a root view. It routes clicks on the login, register, back and forgot-password views
 * to the activity's onClick, which picks the action by id. The four clickable views are kept in
 * the binding's fields so unbind can detach their listeners after nulling the activity fields.
 * Binding needs the content view already set, and unbind works once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296569;

  private View view2131296651;

  private View view2131296499;

  private View view2131296447;

  /**
   * Searches the whole window from its decor view; any required id missing from the layout throws
   * IllegalStateException here.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'emailLoginForm'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The login and register buttons are both fields and click targets. Each view is found once,
    // cast into the field and then given the listener, so the field and the listened view are the
    // same instance.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.login_btn, "field 'btn_login'", Button.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiset_btn, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.regiset_btn, "field 'btn_register'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and forgot-password have no fields on the activity; only their listeners are stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLoginForm = null;
    target.et_name = null;
    target.et_password = null;
    target.btn_login = null;
    target.btn_register = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
