// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/** Connects a ViewPager to a MagicIndicator. */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Passes every page event of the pager to the indicator, and tells the indicator the pager's
     * current page straight away.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            int current = viewPager.getCurrentItem();
            magicIndicator.onPageSelected(current);
            magicIndicator.onPageScrolled(current, 0f, 0);
        }
    }
}
