/*
 * Binds the collection-creation layout to AddSquareCollectActivity. It fills five widget fields on
 * the activity and sends clicks on the add-picture area, back, submit and delete-picture views to
 * the same clickView. The add-picture area is both a field and a click target, so it is looked up
 * once and then cast. The constructor keeps its own reference to each clickable view. unbind,
 * which may run only once, uses these references to remove the listeners after clearing the
 * activity's fields.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class AddSquareCollectActivity_ViewBinding implements Unbinder {
  private AddSquareCollectActivity target;

  private View rlAddPicView;

  private View ivBackView;

  private View ivSelectView;

  private View ivDeletePicView;

  @UiThread
  public AddSquareCollectActivity_ViewBinding(AddSquareCollectActivity target) {
    // Uses the decor view, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSquareCollectActivity_ViewBinding(final AddSquareCollectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. If the id is missing, the
    // description string names both uses in the error.
    view = Utils.findRequiredView(source, R.id.rl_add_pic, "field 'rl_add_pic' and method 'clickView'");
    // castView throws if the found view is not a RelativeLayout.
    target.rl_add_pic = Utils.castView(view, R.id.rl_add_pic, "field 'rl_add_pic'", RelativeLayout.class);
    rlAddPicView = view;
    // The debounced listener forwards the clicked view, which lets clickView switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Plain field lookups; each throws if its id is missing or the view has the wrong class.
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'clickView'");
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "method 'clickView'");
    ivDeletePicView = view;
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
    AddSquareCollectActivity target = this.target;
    // Throws on a second call, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_add_pic = null;
    target.rl_pic = null;
    target.iv_pic = null;
    target.et_content = null;
    target.et_name = null;

    // rlAddPicView is the same view as the field cleared above. Removing its listener stops it
    // from calling into the activity.
    rlAddPicView.setOnClickListener(null);
    rlAddPicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivDeletePicView.setOnClickListener(null);
    ivDeletePicView = null;
  }
}
