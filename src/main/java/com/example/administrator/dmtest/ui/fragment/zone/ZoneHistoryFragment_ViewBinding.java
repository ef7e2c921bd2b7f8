/*
 * Binds and unbinds the four view fields of ZoneHistoryFragment. The constructor looks each one up
 * by id in the given root and casts it, and unbind clears them again.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZoneHistoryFragment_ViewBinding implements Unbinder {
    private ZoneHistoryFragment target;

    @UiThread
    public ZoneHistoryFragment_ViewBinding(ZoneHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view has another type, so
        // the layout must contain all four.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoneHistoryFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.fb_add = null;
    }
}
