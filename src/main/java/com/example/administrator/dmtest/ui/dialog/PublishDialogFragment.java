/*
 * Bottom dialog with two swipeable pages, PublishArticleFragment and PublishSpecialFragment, both
 * built from the same AddArticleInput passed in the arguments under "item". onCreateView inflates
 * the layout, fills the fragments list, gives the ViewPager its adapter and then builds the tab
 * strip. The tab strip and the pager are tied together both ways: swiping moves the selected
 * title, and tapping a title moves the pager. The titles array and the fragments list are read by
 * index side by side.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.ui.fragment.zone.PublishArticleFragment;
import com.example.administrator.dmtest.ui.fragment.zone.PublishSpecialFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PublishDialogFragment extends DialogFragment {

    private ViewPager viewpager;
    /**
     * One title per page. The tab strip counts titles while the pager counts fragments, so both
     * must keep the same length and order.
     */
    private String[] titles = {"发布文章", "投稿至专题"};
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator tab_layout;
    private AddArticleInput input;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_article, null);
        // Requires arguments holding a Serializable AddArticleInput under "item"; the same value
        // is also read in onCreate.
        input = (AddArticleInput) getArguments().getSerializable("item");
        tab_layout = inflate.findViewById(R.id.tab_layout);
        viewpager = inflate.findViewById(R.id.viewpager);
        // Position 0 is the article page and position 1 the special page, matching the order of
        // titles.
        fragments.add(PublishArticleFragment.newInstance(input));
        fragments.add(PublishSpecialFragment.newInstance(input));
        // The child fragment manager keeps the pages owned by this dialog rather than by the host
        // activity.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        setTabLayout();
        viewpager.setCurrentItem(0);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = (AddArticleInput) getArguments().getSerializable("item");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated the dialog window exists. It is docked at the bottom at full width
        // and content height over a transparent background.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.animate_dialog);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_text);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title turns black and onDeselected turns the others gray,
                        // which is the only selection cue because no indicator is drawn.
                        titleText.setTextColor(getContext().getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    }

                    // Intermediate scroll progress is ignored, so the colors switch at once
                    // instead of fading.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }


                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator line.
                return null;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        // Feeds pager scroll and selection events to the indicator so that the title colors follow
        // swipes.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }

    /**
     * Serves pages straight from the fragments list, so the page count and order come from that
     * list.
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
            return titles[position];
        }

        @Override
        public int getCount() {

            return fragments.size();
        }

        /**
         * Left empty, so fragments the pager moves away from are not detached and each page keeps
         * its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
