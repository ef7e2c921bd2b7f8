/*
 * Two pages in a ViewPager, MinsuSelectFragment then MinsuLookFragment, sit under a MagicIndicator
 * whose labels come from titles. initData fills fragments, gives the pager its adapter and then
 * builds the navigator. ViewPagerHelper.bind relays the pager's page events to the indicator, and
 * tapping a title moves the pager. The selected title goes through ColorTextUtil.setColorText, and
 * a deselected one is repainted by setNormal. tab_layout and viewpager are filled by
 * MinsuActivity_ViewBinding and must be bound before initData uses them.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.home.MinsuLookFragment;
import com.example.administrator.dmtest.ui.fragment.home.MinsuSelectFragment;
import com.zgg.commonlibrary.utils.ColorTextUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 民宿：选民宿（风格列表）与看民宿（口味测试）两页
 */
public class MinsuActivity extends BaseActivity {
    /**
     * Indexed by page. Its length sets the title count and must equal the number of fragments, in
     * the same order.
     */
    private String[] titles = {"选民宿", "看民宿"};
    /**
     * Package-private so MinsuActivity_ViewBinding can assign it.
     */
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the pages; FragmentPagerAdapter hands these same instances out from getItem.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minsu);
    }

    @Override
    protected void initData() {
        fragments.add(MinsuSelectFragment.newInstance());
        fragments.add(MinsuLookFragment.newInstance());
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabLayout();
    }

    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                // simple_pager_title_layout_2 has to contain tv_title for the lookup below.
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_2);
                final TextView tv_title = commonPagerTitleView.findViewById(R.id.tv_title);
                tv_title.setText(titles[index]);
                // Colours change only on selection and deselection. onLeave and onEnter are left
                // empty, so nothing changes partway through a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        ColorTextUtil.setColorText(mContext, tv_title);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setNormal(tv_title);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager makes the bound indicator call onSelected and
                        // onDeselected on the titles.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles.
                return null;
            }
        });
        // Adjust mode spreads the titles across the full width instead of a scrolling strip.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tab_layout, viewpager);
    }

    /**
     * Both gradient stops are color_E6E6E6, so the text gets one flat colour whatever the measured
     * width, even 0 before layout. A shader is used rather than a text colour because a shader
     * left on the paint is drawn in place of the colour.
     */
    public void setNormal(TextView textView) {
        //按TextView的宽度设置单色渐变，恢复未选中的颜色
        LinearGradient linearGradient = new LinearGradient(0, 0,
                textView.getMeasuredWidth(), 0,
                getResources().getColor(R.color.color_E6E6E6),
                getResources().getColor(R.color.color_E6E6E6),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is MinsuSelectFragment and 1 is MinsuLookFragment, the order in which
            // initData adds them.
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
    }
}
