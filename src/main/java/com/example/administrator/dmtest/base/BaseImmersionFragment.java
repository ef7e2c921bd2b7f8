/*
 * Forwards the fragment's visibility and lifecycle callbacks to a SimpleImmersionProxy, which
 * decides when to call the subclass's initImmersionBar. Each override calls super first and then
 * the proxy, so BaseFragment's handling runs before the bars are touched.
 */
package com.example.administrator.dmtest.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

/**
 * A top tab that sets the status and navigation bars (initImmersionBar) each time it shows.
 */
public abstract class BaseImmersionFragment extends BaseFragment implements SimpleImmersionOwner {
    /**
     * Created with this fragment as owner when the fragment is constructed, before any callback
     * reaches it.
     */
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager tabs report visibility through this hint, so the proxy can re-apply the bars each
        // time a tab is swiped into view.
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched with show and hide report visibility here instead of through the hint.
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The proxy is released after super.onDestroy has run.
        immersionProxy.onDestroy();
    }
}
