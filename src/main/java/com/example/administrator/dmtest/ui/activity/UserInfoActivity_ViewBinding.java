/*
 * Wires UserInfoActivity to its layout: each annotated field of the activity is filled with the
 * matching view, and taps on four views are all sent to the activity's single clickView method.
 * The constructor does all the lookups and listener setup at once, and unbind undoes both. The
 * class keeps the target and the four clickable views between the two calls, so unbind can detach
 * exactly what the constructor attached. Call unbind at most once per binding, because a second
 * call throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.InputItemView;
import com.example.administrator.dmtest.widget.ItemView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private UserInfoActivity target;

    /**
     * Each of these keeps one view that received a click listener, only so unbind can remove that
     * listener later.
     */
    private View view2131296488;
    private View view2131296676;
    private View view2131296315;
    private View view2131296840;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // With no source view given, lookups search the activity's whole window, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the quoted field, if the id is absent from the layout
        // or the view has another type, so a layout mismatch fails here and not at first use.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.itemId = Utils.findRequiredViewAsType(source, R.id.item_id, "field 'itemId'", ItemView.class);
        target.itemNickName = Utils.findRequiredViewAsType(source, R.id.item_nick_name, "field 'itemNickName'", InputItemView.class);
        // item_sex is both a field and a click target, so it is looked up once, cast for the field
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'clickView'");
        target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'", ItemView.class);
        view2131296488 = view;
        // The debouncing listener lets rapid repeat taps through only once, so a double tap does
        // not call clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, so clickView must tell the sources
                // apart by p0's id.
                target.clickView(p0);
            }
        });
        target.itemSign = Utils.findRequiredViewAsType(source, R.id.item_sign, "field 'itemSign'", InputItemView.class);
        // rl_head, back and tv_save are bound for clicks only and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'clickView'");
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickView'");
        view2131296840 = view;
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
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are reset, so even if a later step throws, the
        // binding already counts as cleared.
        this.target = null;

        // Dropping these references means the activity no longer points at its views after unbind.
        target.iv_icon = null;
        target.itemId = null;
        target.itemNickName = null;
        target.itemSex = null;
        target.itemSign = null;

        // The listeners capture the activity, so detaching them keeps the views from holding the
        // activity reachable.
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296840.setOnClickListener(null);
        view2131296840 = null;
    }
}
