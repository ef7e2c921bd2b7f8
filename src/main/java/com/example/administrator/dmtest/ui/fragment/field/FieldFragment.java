/*
 * Shows an image banner, a weather and date header, and six project lists in a pager with a tab
 * strip of two-line titles. initData registers two presenters and sends the ad and weather
 * requests. It then builds the pager and the tab strip. The presenters answer through
 * showHomeAdResult, which fills the banner, and showWeatherResult, which fills the header. The
 * titles array and the fragments list are read by index from both the pager adapter and the tab
 * navigator, so they must keep the same length and order. Weather codes become display text
 * through a key/value table read from the app's assets.
 */
package com.example.administrator.dmtest.ui.fragment.field;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeAdInput;
import com.example.administrator.dmtest.bean.KeyValueBean;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.contract.WeatherContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.example.administrator.dmtest.mvp.presenter.WeatherPresenter;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FieldFragment extends BaseImmersionFragment implements HomeAdContract.View, WeatherContract.View {

    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.field.FieldFragment";

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_day)
    TextView tv_day;

    private HomeAdPresenter homeAdPresenter;
    private WeatherPresenter weatherPresenter;
    /**
     * Each title puts a newline between its two characters so it renders on two lines; titles[i]
     * labels the page at fragments index i.
     */
    private String[] titles = {"田\n园", "渔\n家", "农\n炊", "手\n艺", "村\n落", "民\n宿"};
    /**
     * Filled once in initData and served as-is by MyPagerAdapter, whose getCount reads this list's
     * size while the tab navigator reads titles.length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_field, container, false);
    }


    /**
     * Registers both presenters, fires the two network requests, then builds the six pages and the
     * tab strip; the request results arrive later through the View callbacks below.
     */
    @Override
    protected void initData() {

        // 首页巡游
        homeAdPresenter = new HomeAdPresenter(this, ProjectModel.newInstance());
        addPresenter(homeAdPresenter);

        // 天气
        weatherPresenter = new WeatherPresenter(this, CommonModel.newInstance());
        addPresenter(weatherPresenter);

        // 获取首页巡展
        HomeAdInput homeAdInput = new HomeAdInput("1");
        BaseInputBean baseInputBean = new BaseInputBean(homeAdInput);
        // The answer comes back through showHomeAdResult, which hands it to setBanner.
        homeAdPresenter.getHomeAds(baseInputBean);

        // 获取天气
        weatherPresenter.getWeather("贵阳");

        // project types, in the order of titles
        fragments.add(FieldProjectFragment.newInstance(1));
        // FieldProjectFragment sends this number as the type of its list request, so reordering
        // these calls changes which list sits under each title.
        fragments.add(FieldProjectFragment.newInstance(2));
        fragments.add(FieldProjectFragment.newInstance(8));
        fragments.add(FieldProjectFragment.newInstance(4));
        fragments.add(FieldProjectFragment.newInstance(6));
        fragments.add(FieldProjectFragment.newInstance(3));

        // The child manager makes the pages children of this fragment rather than of the hosting
        // activity.
        fragmentManager = getChildFragmentManager();
        // Keeps one page on each side of the current one; pages further away are passed to
        // destroyItem, which does nothing, so they stay in place.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(new MyPagerAdapter(fragmentManager));
        // Built after the adapter is set so that the navigator and the pager both refer to the
        // same six positions.
        setTabLayout();
        viewpager.setCurrentItem(0);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * getItem returns the prebuilt instances from fragments, so each position always maps to the
     * same fragment object.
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
            // Has to cover every position getCount allows; titles and fragments both hold six
            // entries.
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of destroyed
        }
    }


    /**
     * Builds one custom title view per entry in titles, wires selection styling, scroll-driven
     * scaling and click-to-switch, then links the strip to the pager.
     */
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
                // The callbacks capture this tab's titleText, so each one restyles only its own
                // title.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title gets a leading slash and black text; onDeselected
                        // restores the bare title in gray.
                        titleText.setText("/"+titles[index]);
                        titleText.setTextColor(getContext().getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setText(titles[index]);
                        titleText.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Shrinks the title from 1.3 to 0.95 as leavePercent goes from 0 to 1; at
                        // 0.5 the scale is 1.3 - 0.35 × 0.5 = 1.125.
                        titleText.setScaleX(1.3f + (0.95f - 1.3f) * leavePercent);
                        titleText.setScaleY(1.3f + (0.95f - 1.3f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Mirrors onLeave by growing from 0.95 to 1.3; at enterPercent 0.5 the
                        // scale is also 1.125, so the two tabs in a swipe meet halfway.
                        titleText.setScaleX(0.95f + (1.3f - 0.95f) * enterPercent);
                        titleText.setScaleY(0.95f + (1.3f - 0.95f) * enterPercent);
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the tab's own position, which equals its pager position because
                        // both come from the same ordering.
                        viewpager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab is shown only by its text, color and
                // scale.
                return null;
            }
        });
        // Adjust mode spreads the title views evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the navigator, which is what fires
        // the title listeners above.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }

    @Override
    public void showHomeAdResult(PageResult<HomeAdBean> data) {
        setBanner(data);
    }


    /**
     * Turns each ad's image path into a full URL, shows them in the banner and opens an ad's link
     * on click; an empty list gives an empty banner.
     */
    private void setBanner(PageResult<HomeAdBean> data) {
        List<String> imglist = new ArrayList<>();
        List<HomeAdBean> bannerList = data.getData();
        for (HomeAdBean bannerBean : bannerList) {
            // The image path is appended to the fixed base URL, so the server is expected to send
            // a path relative to that base.
            imglist.add(ApiManager.IMG_DEFAULT_URL + bannerBean.getImgUrl());
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                GlideHelper.loadImage(mContext, itemView, model);
            }
        });
        // null is passed for the per-item tip texts.
        banner.setData(imglist, null);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // imglist was built in the same order as bannerList, so the clicked banner
                // position indexes the matching ad.
                HomeAdBean bean = bannerList.get(position);
                goWeb(bean);
            }
        });

    }

    /**
     * Opens the ad's URL in the in-app web activity under a fixed page title.
     */
    private void goWeb(HomeAdBean bean) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title", "广告");
        intent.putExtra("web_view_url", bean.getUrl());
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showWeatherResult(WeatherBean data) {

        // Only the first entry of the weather data list is shown; an empty list throws
        // IndexOutOfBoundsException here.
        getWeatherInfo(data.getData().get(0));
    }

    /**
     * Maps the weather code to display text through the assets table and splits the date string
     * into day, month and year for the header.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void getWeatherInfo(WeatherBean.DataBean bean) {

        Type type = new TypeToken<List<KeyValueBean>>() {
        }.getType();
        Gson gson = new Gson();
        String rsString = getJson("weather.json");
        List<KeyValueBean> mapList = gson.fromJson(rsString, type);
        // Collectors.toMap throws IllegalStateException if the asset holds the same key twice; the
        // stream API here is why this method and its caller need API level N.
        Map<String, String> resultMap = mapList.stream().collect(Collectors.toMap(KeyValueBean::getKey, KeyValueBean::getValue));

        // Map.get returns null for a code that is not in the table.
        tv_weather.setText(resultMap.get(bean.getWea()));
        // Expects year-month-day separated by hyphens: part 0 is the year, part 1 the month and
        // part 2 the day.
        String[] date = bean.getDate().split("-");
        tv_day.setText(date[2]);
        tv_date.setText("/" + getEng(date[1]) + " " + date[0]);
    }

    private String getEng(String month) {
        // The month string is 1-based, so month "03" parses to 3 and selects index 2 of the month
        // array.
        return getResources().getStringArray(R.array.month)[Integer.parseInt(month) - 1];
    }

    // assets文本读取输出
    private String getJson(String fileName) {
        // Reads the asset line by line and joins the lines without separators, which keeps JSON
        // valid. The reader is closed by try-with-resources. On an IOException it returns an empty
        // string, and it needs the fragment to be attached to an activity.
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                getActivity().getAssets().open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }
}
