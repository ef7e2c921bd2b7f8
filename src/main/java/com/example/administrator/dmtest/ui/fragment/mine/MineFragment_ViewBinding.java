/*
 * Connects MineFragment to its inflated layout. The constructor looks up six views by id and
 * stores them in the fragment's fields. It then attaches a click listener to seven menu views, and
 * each listener forwards the tap to MineFragment.clickView. The clickable views are also kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears the
 * fragment's view fields and these listeners, and it can run only once per binding.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here marks the binding as already cleared.
     */
    private MineFragment target;

    /**
     * Held only so unbind can remove the listener; the fragment has no field for these views.
     */
    private View itemOrderView;
    private View itemCollectView;
    private View itemMyPublishView;
    private View itemHelpView;
    private View itemBecomeMerchantView;
    private View ivSettingView;
    private View shadowView;

    /**
     * Runs on the main thread. findRequiredViewAsType throws if an id is missing from source or
     * the view is not of the given class, and the quoted text names the field in the error
     * message.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.banner= Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);

        // One local variable is reused for each clickable view in turn. Each view gets its own
        // DebouncingOnClickListener, which ignores repeated clicks that land in quick succession
        // and then calls clickView with the clicked view, so the switch on its id decides what
        // happens.
        View view;
        view = Utils.findRequiredView(source, R.id.item_order, "method 'clickView'");
        itemOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_collect, "method 'clickView'");
        itemCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_publish, "method 'clickView'");
        itemMyPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_help, "method 'clickView'");
        itemHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_become_merchant, "method 'clickView'");
        itemBecomeMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'clickView'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // shadow_view is the profile area; clickView routes its tap by login state.
        view = Utils.findRequiredView(source, R.id.shadow_view, "method 'clickView'");
        shadowView = view;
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
        MineFragment target = this.target;
        // A second unbind throws here instead of clearing the fields twice; nulling target
        // straight after this check is what makes that hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_user_name = null;
        target.tv_sign = null;
        target.iv_top_bg = null;
        target.iv_vip = null;
        target.banner=null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into a fragment whose view fields are now null.
        itemOrderView.setOnClickListener(null);
        itemOrderView = null;
        itemCollectView.setOnClickListener(null);
        itemCollectView = null;
        itemMyPublishView.setOnClickListener(null);
        itemMyPublishView = null;
        itemHelpView.setOnClickListener(null);
        itemHelpView = null;
        itemBecomeMerchantView.setOnClickListener(null);
        itemBecomeMerchantView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        shadowView.setOnClickListener(null);
        shadowView = null;
    }
}
