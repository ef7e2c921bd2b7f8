/*
 * Shows the user's collections in three swipeable tabs. Each tab is a CollectFragment created with
 * its tab index, and the tabs are held in a ViewPager tied to a MagicIndicator. FRAGMENT_TITLE
 * drives the tab count in both the indicator adapter and the pager adapter, so the fragments list
 * must stay the same length and order. The selected title is painted with a gradient between
 * R.color.start and R.color.end, and the others in solid black. A separate view opens
 * SquareCollectManageActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.mine.CollectFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CollectActivity extends BaseActivity {

    /**
     * 定义一个Fragment的数组，可以装载3个Fragment
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Both adapters take their count from this array, and getPageTitle indexes it by pager
     * position.
     */
    private static final String[] FRAGMENT_TITLE = {"商家", "体验", "文章"};

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    protected void initData() {
        setTitle("我的收藏");
        // Opens the separate square-collection management screen.
        findViewById(R.id.tv_square_collect).setOnClickListener(v -> startActivity(new Intent(mContext, SquareCollectManageActivity.class)));

        // The argument equals the tab position, so fragment i matches FRAGMENT_TITLE[i].
        fragments.add(CollectFragment.newInstance(0));
        fragments.add(CollectFragment.newInstance(1));
        fragments.add(CollectFragment.newInstance(2));
        // Set before setTabLayout, so ViewPagerHelper.bind has a pager with pages to follow.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabLayout();
        viewpager.setCurrentItem(0);
    }

    /**
     * 设置TablayoutView，滚动的过程中对应的滚动view的目标位置改变
     */
    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title uses a custom layout whose tv_title is restyled on selection changes.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_3);
                //需要用final的才可以传给内部类使用
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(FRAGMENT_TITLE[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // Selection swaps the paint shader between the gradient and plain black.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中
                        setTextViewStyles(titleText);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中
                        setNormal(titleText);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                //指定点击事件
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the outer final index from getTitleView, so a tap jumps the pager
                        // to this tab.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //自适应时候有用，跟随文字变化
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.BLACK);
                // The line width follows the title text rather than the full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        //自适应距离
        commonNavigator.setAdjustMode(true);
        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // styles follow swipes.
        ViewPagerHelper.bind(tabLayout, viewpager);
    }

    /**
     * 设置选中渐变TextView字体颜色
     */
    public void setTextViewStyles(TextView v) {
        // The gradient runs from x = 0 to the view's measured width at selection time. CLAMP
        // extends the end colors past that range.
        Shader shader = new LinearGradient(
                0, 0,
                v.getMeasuredWidth(),
                0,
                getResources().getColor(R.color.start),
                getResources().getColor(R.color.end),
                Shader.TileMode.CLAMP);
        // A shader on the paint takes precedence over the text color; invalidate triggers a redraw
        // with it.
        TextPaint tp = v.getPaint();
        tp.setShader(shader);
        v.invalidate();
    }

    /**
     * 设置未选中渐变TextView字体颜色
     */
    public void setNormal(TextView v) {
        // Both ends are black, so this shader paints solid black. Replacing the shader is needed
        // because setting a text color alone would leave the gradient in place.
        Shader shader = new LinearGradient(
                0, 0,
                v.getMeasuredWidth(),
                0,
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.black),
                Shader.TileMode.CLAMP);
        TextPaint tp = v.getPaint();
        tp.setShader(shader);
        v.invalidate();
    }

    /**
     * Serves the prebuilt fragments from the list instead of creating them on demand.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FRAGMENT_TITLE[position];
        }

        @Override
        public int getCount() {
            return FRAGMENT_TITLE.length;
        }

        /**
         * The empty body skips the base class's detach, so the three fragments stay attached when
         * their pages leave the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
