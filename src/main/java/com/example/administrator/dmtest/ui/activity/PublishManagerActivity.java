/*
 * Shows the user's published content in four tabs, each a PublishManagerFragment created with
 * index 0 to 3 in the same order as FRAGMENT_TITLE. MyPagerAdapter hands the fragments to the
 * ViewPager. A MagicIndicator CommonNavigator builds the titles from the same array, and
 * ViewPagerHelper.bind links the indicator to the pager. The chosen title is drawn with a
 * start-to-end color gradient, and the others are repainted solid black. Page counts come from the
 * array but fragments come from the list, so both must hold the same number of entries.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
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
import com.example.administrator.dmtest.ui.fragment.mine.PublishManagerFragment;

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

public class PublishManagerActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    ViewPager      viewpager;
    /**
     * Entry i is the page for FRAGMENT_TITLE[i]. The list is filled in initData before the adapter
     * reads it.
     */
    private List<Fragment> fragments       = new ArrayList<>();
    /**
     * The tabs are All, Comments, Articles and Square. Both the navigator count and the pager
     * count come from this array.
     */
    private static final String[] FRAGMENT_TITLE = new String[]{"全部", "评论", "文章", "广场"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_manager);
    }

    @Override
    protected void initData() {
        setTitle("我的发布");

        fragments.add(PublishManagerFragment.newInstance(0));
        fragments.add(PublishManagerFragment.newInstance(1));
        fragments.add(PublishManagerFragment.newInstance(2));
        fragments.add(PublishManagerFragment.newInstance(3));
        // The adapter is attached only once all four fragments are in the list, so every position
        // 0 to 3 resolves.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        setTabLayout();
        viewpager.setCurrentItem(0);
    }

    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Uses the activity's mContext instead of the context argument.
                final CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(mContext);
                pagerTitleView.setContentView(R.layout.simple_pager_title_layout_3);

                final TextView titleText = pagerTitleView.findViewById(R.id.tv_title);

                titleText.setText(FRAGMENT_TITLE[index]);
                // Only settled selection changes restyle the title. With onLeave and onEnter
                // empty, nothing is blended while a swipe is under way.
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextViewStyles(titleText);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setNormal(titleText);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // A tap moves the pager to this tab, and the bound helper then moves the
                // indicator.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A black line under the selected title, as wide as that title's content.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.BLACK);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });


        commonNavigator.setAdjustMode(true);    //是否设置自适应间距
        tabLayout.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the navigator that setNavigator has just
        // installed.
        ViewPagerHelper.bind(tabLayout, viewpager);
    }

    /**
     * Puts a left-to-right gradient on the title's paint, spanning its measured width. For a 90px
     * title the start color sits at x=0 and the end color at x=90, and CLAMP keeps those colors
     * beyond either end. The effect lasts until setNormal swaps the shader.
     */
    public void setTextViewStyles(TextView textView) {
        int width = textView.getMeasuredWidth();        //获取textView  长度
        TextPaint paint = textView.getPaint();
        Shader shader = new LinearGradient(0, 0, width, 0,
                getResources().getColor(R.color.start),
                getResources().getColor(R.color.end),
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        textView.invalidate();
    }

    /**
     * Both gradient stops are black, so the text draws solid black. The earlier gradient shader is
     * replaced, not removed.
     */
    public void setNormal(TextView textView) {
        int width = textView.getMeasuredWidth();        //获取textView  长度
        TextPaint paint = textView.getPaint();
        Shader shader = new LinearGradient(0, 0, width, 0,
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.black),
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        textView.invalidate();
    }

    /**
     * Looks up the prebuilt fragments by position, with titles and count taken from
     * FRAGMENT_TITLE.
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
         * Leaving this body empty skips the detach the base class would perform, so off-screen
         * fragments keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
