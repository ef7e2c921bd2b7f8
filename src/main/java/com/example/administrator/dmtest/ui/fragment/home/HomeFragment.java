/*
 * Builds the home screen: a ViewPager of six category pages, each a HomeProjectV2Fragment created
 * with its own type code, driven by a MagicIndicator tab strip whose titles, icons and app-bar
 * backgrounds come from parallel arrays indexed by page position. initData must run after the
 * views are bound. It fills the fragments list before the pager adapter reads its size, and only
 * then wires the tab strip to the pager. The top bar also has three entry points: the user icon
 * opens the login or profile screen, a city view opens a picker that stores the chosen city
 * through DataUtil, and the add button opens a bubble menu.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MinsuActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeFragment extends BaseImmersionFragment {

    public static final String TAG = HomeFragment.class.getName();

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.add_menu)
    ImageView add_menu;

    /**
     * Tab labels indexed by page position; titles, pics and bg each hold six entries so they line
     * up with the six fragments added in initData.
     */
    private String[] titles = {"/田\n园", "/渔\n家","/农\n炊", "/手\n艺", "/村\n落", "/民\n宿"};
    private int[] pics = {R.mipmap.home_ty_title_img, R.mipmap.home_yj_title_img, R.mipmap.home_nc_title_img, R.mipmap.home_sy_title_img, R.mipmap.home_cl_title_img,R.mipmap.home_ms_title_img};
    private List<Fragment> fragments = new ArrayList<>();
    private int[] bg = {R.mipmap.home_ty_title_bg_img, R.mipmap.home_yj_title_bg_img, R.mipmap.home_nc_title_bg, R.mipmap.home_sy_title_bg, R.mipmap.home_cl_title_bg, R.mipmap.home_ms_title_bg};

    /**
     * Request code for UserInfoActivity; onActivityResult matches it to reload the avatar.
     */
    private static final int UPDATE_USER_INFO = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initData() {
        setIcon();
        // Pages are added in tab order, and the argument is the type code each page uses, not its
        // position: the third page gets 8 and the sixth gets 3.
        fragments.add(HomeProjectV2Fragment.newInstance(1));
        fragments.add(HomeProjectV2Fragment.newInstance(2));
        fragments.add(HomeProjectV2Fragment.newInstance(8));
        fragments.add(HomeProjectV2Fragment.newInstance(4));
        fragments.add(HomeProjectV2Fragment.newInstance(6));
        fragments.add(HomeProjectV2Fragment.newInstance(3));
        // The adapter reads the fragments list, so the list must be filled before this call.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        setTabLayout();
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
    }


    /**
     * 设置图标
     */
    private void setIcon() {
        String headUrl = DataUtil.getHeadUrl();
        // A null or empty head URL falls back to the bundled default avatar; both paths crop the
        // image to a circle.
        if (!TextUtils.isEmpty(headUrl)) {
            GlideHelper.loadCircleImage(mContext, iv_user_icon, headUrl);
        } else {
            GlideHelper.loadResCircleImage(mContext, iv_user_icon, R.drawable.ic_head_icon);
        }
    }

    private void setTabLayout() {
        // Builds the custom tab strip. Each tab swaps between an image and a text title as it is
        // selected, and scales its image while the pager scrolls.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                // iv_title and tv_title are final so the listener below can toggle the views of
                // this particular tab.
                final ImageView iv_title = commonPagerTitleView.findViewById(R.id.iv_title);
                GlideHelper.loadResImage(mContext, iv_title, pics[index]);
                final TextView tv_title = commonPagerTitleView.findViewById(R.id.tv_title);
                tv_title.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_title.setVisibility(View.VISIBLE);
                        iv_title.setVisibility(View.GONE);
                        // The app bar background follows the selected page; selecting index 2, for
                        // example, applies bg[2].
                        app_bar.setBackgroundResource(bg[index]);
                        // Selecting the last tab (index 5) also opens MinsuActivity on top of the
                        // home screen, every time that tab becomes selected.
                        if(index==5){
                            goMinsu();
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_title.setVisibility(View.GONE);
                        iv_title.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Shrinks the image linearly from 1.3 to 0.8 as the page leaves; at
                        // leavePercent 0.5 the scale is 1.3 - 0.5 * 0.5 = 1.05.
                        iv_title.setScaleX(1.3f - leavePercent * (1.3f - 0.8f));
                        iv_title.setScaleY(1.3f - leavePercent * (1.3f - 0.8f));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Mirror of onLeave, growing from 0.8 to 1.3: at enterPercent 0.5 the
                        // scale is 0.8 + 0.5 * 0.5 = 1.05, so the leaving and entering tabs pass
                        // through the same size mid-swipe.
                        iv_title.setScaleX(0.8f + enterPercent * (1.3f - 0.8f));
                        iv_title.setScaleY(0.8f + enterPercent * (1.3f - 0.8f));
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab only moves the pager; the selection listener above then
                        // updates the tab visuals and the app bar.
                        viewpager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so only the title views mark the current tab.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // Adjust mode spreads the six tabs evenly across the strip width.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the strip, which drives the onEnter,
        // onLeave and onSelected callbacks above.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }


    /**
     * Serves the prebuilt fragments from the fragments list; it never creates pages itself.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The superclass is not called, so pages that move out of range are not detached and each
         * keeps its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments list while the tab strip counts titles; both
            // are six.
            return fragments.size();
        }
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text and dark navigation icons on a white navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).
                init();
    }

    /**
     * One handler serves the three clickable top-bar views, routed by view id; the binding class
     * attaches it.
     */
    @OnClick({R.id.iv_user_icon, R.id.iv_city, R.id.add_menu})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // Logged-out users go to FirstLoginActivity with no result expected. Logged-in
                // users open UserInfoActivity for a result so the avatar can be refreshed on
                // return.
                if (!DataUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), FirstLoginActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), UPDATE_USER_INFO);
                }
                break;
            case R.id.iv_city:
                getCityData();
                break;
            case R.id.add_menu:
                show(add_menu);
                break;
        }
    }

    private void getCityData() {
        // Five fixed hot cities are shown at the top of the picker, and no located city is set.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        CityPicker.from(this)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        String cityCode = data.getCode();
                        Logger.d(cityCode);
                        // Saves the chosen code and name through DataUtil; HomeProjectFragment
                        // reads the code back when it builds its project requests.
                        DataUtil.setCityCode(cityCode);
                        DataUtil.setCityName(data.getName());
                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the profile screen reloads the avatar, which picks up any new head
        // URL from DataUtil.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UPDATE_USER_INFO:
                    setIcon();
                    break;
            }
        }
    }

    /**
     * Shows a bubble popup anchored to the given view with its arrow pointing up, dismissed by a
     * touch inside or outside it.
     */
    private void show(View view) {

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_right_top_dialog, null);
        BubbleLinearLayout bubbleLinearLayout = dialogView.findViewById(R.id.bubbleLinearLayout);
        TextView tv_write = dialogView.findViewById(R.id.tv_write);
        TextView tv_scan = dialogView.findViewById(R.id.tv_scan);

        final BubblePopupWindow mBubbleWindow = new BubblePopupWindow(dialogView, bubbleLinearLayout);
        mBubbleWindow.setCancelOnTouch(true);
        mBubbleWindow.setCancelOnTouchOutside(true);
        mBubbleWindow.showArrowTo(view, BubbleStyle.ArrowDirection.Up, 5);

        // The write entry opens WriteArticleActivity and closes the popup; the scan entry below
        // only closes it.
        tv_write.setOnClickListener(v -> {
            startActivity(new Intent(mContext, WriteArticleActivity.class));
            mBubbleWindow.dismiss();
        });
        tv_scan.setOnClickListener(v -> {
            mBubbleWindow.dismiss();
        });
    }

    private void goMinsu() {
        startActivity(new Intent(mContext, MinsuActivity.class));
    }
}
