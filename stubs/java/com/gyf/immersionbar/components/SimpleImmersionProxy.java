// A small replacement for ImmersionBar (com.gyf.immersionbar.components), written for this app.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Calls the owner fragment's initImmersionBar() each time it becomes visible to the user: once its
 * activity is created, and later when the ViewPager selects it (setUserVisibleHint(true)), when
 * it is shown again (onHiddenChanged(false)) or after a configuration change while visible. The
 * owner forwards those fragment callbacks to the methods of the same name here.
 */
public class SimpleImmersionProxy {

    private final Fragment fragment;
    private final SimpleImmersionOwner owner;
    private boolean activityCreated;

    /** @param owner a support Fragment that implements SimpleImmersionOwner */
    public SimpleImmersionProxy(SimpleImmersionOwner owner) {
        if (!(owner instanceof Fragment)) {
            throw new IllegalArgumentException("the owner must be a support Fragment");
        }
        this.owner = owner;
        this.fragment = (Fragment) owner;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) apply();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        apply();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) apply();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        apply();
    }

    /** Nothing is applied again until the next onActivityCreated. */
    public void onDestroy() {
        activityCreated = false;
    }

    private void apply() {
        if (!activityCreated) return;
        if (fragment.getActivity() == null) return;
        if (!fragment.getUserVisibleHint() || fragment.isHidden()) return;
        if (owner.immersionBarEnabled()) owner.initImmersionBar();
    }
}
