package com.example.administrator.dmtest.base;

/**
 * A pager page that loads its data the first time it is both prepared (views bound, set by the
 * subclass in initData) and visible (set here from the pager's visible hint).
 */
public abstract class BaseLazyFragment extends BaseFragment {
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean mHasLoadedOnce;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
