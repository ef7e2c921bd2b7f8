/*
 * Hosts a two-tab page: a ViewPager holding a ZoneHistoryFragment and a ZoneHotFragment, with a
 * MagicIndicator tab strip above it. initData fills the fragment list, attaches MyPagerAdapter,
 * and then builds the tab strip in setTabLayout. ViewPagerHelper binds the strip to the pager, so
 * swipes and tab taps stay in step. The fragments list and the titles array share index order, and
 * both adapters read them, so they must keep the same length and order. ImmersionBar styles the
 * status and navigation bars separately in initImmersionBar.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ZoneFragment extends BaseImmersionFragment {


    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.zone.ZoneFragment";

    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled once in initData. Index i must match titles[i], since MyPagerAdapter counts pages
     * from this list but names them from titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"广场", "热门"};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zone, container, false);
    }


    @Override
    protected void initData() {
        // Both pages are added before setAdapter so the pager sees two pages when it first lays
        // out.
        fragments.add(ZoneHistoryFragment.newInstance());
        fragments.add(ZoneHotFragment.newInstance());
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The tab strip is built after the adapter is set, because ViewPagerHelper.bind in
        // setTabLayout follows this pager's page changes.
        setTabLayout();
        viewpager.setCurrentItem(0);
    }

    private void setTabLayout() {

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_text);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(titles[index]);
                // Selection is shown only by text color, black for the selected tab and gray1 for
                // the rest; enter and leave progress is ignored.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getContext().getResources().getColor(R.color.black));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                        titleText.setTextColor(getContext().getResources().getColor(R.color.gray1));

                    }
                });
                // index is the tab position captured when this view was built, so tapping the
                // second tab moves the pager to page 1.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the title color is the only selection cue.
                return null;
            }
        });

        // Adjust mode spreads the tabs across the strip's width rather than letting them scroll.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, which in turn drives
        // onSelected and onDeselected above.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar text and dark navigation icons on a white navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    //导航页面的适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance on each call; position must lie within fragments,
            // or get throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * The empty override means a page that leaves the pager's offscreen range is not detached,
         * so both fragments keep their views and state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
