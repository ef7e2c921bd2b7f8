/*
 * Connects AccountSecurityActivity's annotated fields and handlers to its layout. The constructor
 * looks up each view, casts it into the activity's field, and installs listeners that call
 * checkChange or onClick. Views carrying listeners are kept in fields so unbind can remove those
 * listeners and null the activity's fields; a second unbind throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.ItemView;
import com.kyleduo.switchbutton.SwitchButton;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View view2131296747;

  private View view2131296748;

  private View view2131296749;

  private View view2131296423;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Looks up views from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.switch_wx, "field 'switch_wx' and method 'checkChange'");
    target.switch_wx = Utils.castView(view, R.id.switch_wx, "field 'switch_wx'", SwitchButton.class);
    view2131296749 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_qq, "field 'switch_qq' and method 'checkChange'");
    target.switch_qq = Utils.castView(view, R.id.switch_qq, "field 'switch_qq'", SwitchButton.class);
    view2131296747 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_weibo, "field 'switch_weibo' and method 'checkChange'");
    target.switch_weibo = Utils.castView(view, R.id.switch_weibo, "field 'switch_weibo'", SwitchButton.class);
    view2131296748 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    target.item_phone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'item_phone'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "method 'onClick'");
    view2131296423 = view;
    // The debouncing listener drops a click that follows too closely on another, so a fast double
    // tap runs onClick once.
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
    AccountSecurityActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_wx = null;
    target.switch_qq = null;
    target.switch_weibo = null;
    target.item_phone = null;

    ((CompoundButton) view2131296747).setOnCheckedChangeListener(null);
    view2131296747 = null;
    ((CompoundButton) view2131296748).setOnCheckedChangeListener(null);
    view2131296748 = null;
    ((CompoundButton) view2131296749).setOnCheckedChangeListener(null);
    view2131296749 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
