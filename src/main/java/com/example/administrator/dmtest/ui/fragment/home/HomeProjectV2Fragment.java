/*
 * Shows one home-page category, chosen by a numeric type: a banner of projects, a marquee of
 * "more" entries and a randomly picked article card, all reloaded by pull-to-refresh. initData
 * creates four presenters, sets the fixed title and description for the type, and calls lazyLoad.
 * lazyLoad starts an automatic refresh only while the fragment is prepared, visible and not yet
 * loaded. onRefresh sends the article, project and more requests. The presenters answer through
 * showZoneArticleByIdResult, showHomeProjectResult and showHomeMoreResult, which rebuild the
 * views. loadType remembers which gesture is pending, so hideProgress can finish the right one.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeProjectV2Adapter;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.HomeMoreInputBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.contract.HomeSquareContract;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.HomeMorePresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeSquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.ZoneArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeMoreDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.hanks.htextview.scale.ScaleTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunsky.marqueeview.MarqueeView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ColorTextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 首页分类
 */

public class HomeProjectV2Fragment extends BaseLazyFragment implements OnRefreshLoadMoreListener,
        HomeProjectContract.View, ZoneArticleContract.View, HomeMoreContract.View,HomeSquareContract.View{

    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.home.HomeProjectV2Fragment";

    @BindView(R.id.banner)
    BGABanner banner;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.marquee)
    MarqueeView marquee;

    @BindView(R.id.iv_pic)
    RoundedImageView ivPic;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.tv_scale)
    ScaleTextView tv_scale;

    /**
     * Page sent by getData and getMoreData. It is reset to 1 on refresh and raised by one after
     * each project result.
     */
    private int pageNum = 1;

    private int[] moreType = new int[]{1, 2, 8, 4, 6};

    /**
     * Loaded in initData from R.array.home_title; getType indexes it, so it must be set before any
     * more-result arrives.
     */
    private String[] titles;

    private List<View> moreViews = new ArrayList<>();

    /**
     * Category code read from the arguments. getTitle and getDes use it directly as an index into
     * nine-entry arrays, so only 0 to 8 is valid.
     */
    private int type;

    private HomeProjectV2Adapter mAdapter;

    private HomeMorePresenter homeMorePresenter;

    private HomeProjectPresenter homeProjectPresenter;
    private HomeSquarePresenter homeSquarePresenter;

    private ZoneArticlePresenter zoneArticlePresenter;

    /**
     * Latest page of projects. Banner positions map straight onto its indices for clicks.
     */
    private List<HomeProjectBean> data;

    /**
     * Set before each project request so hideProgress knows whether to end a refresh or a
     * load-more.
     */
    private int loadType;

    /**
     * Cached article list. Once it is non-null, a refresh reshuffles it locally and sends no new
     * article request.
     */
    private List<ArticleDetailBean> lookData;

    /**
     * Rebuilt by setBanner in step with data and bannerNames, one inflated item view per project.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Project names in banner order; onPageSelected reads them by page position.
     */
    private List<String> bannerNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_project2, container, false);
    }

    /**
     * Stores type in the arguments so onCreate can read it back, including when the fragment is
     * recreated.
     */
    public static HomeProjectV2Fragment newInstance(int type) {
        HomeProjectV2Fragment fragment = new HomeProjectV2Fragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since otherwise getArguments() returns null.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        titles = getResources().getStringArray(R.array.home_title);
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);

        zoneArticlePresenter = new ZoneArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(zoneArticlePresenter);

        homeMorePresenter = new HomeMorePresenter(this, ProjectModel.newInstance());
        addPresenter(homeMorePresenter);

        homeSquarePresenter=new HomeSquarePresenter(this,SquareModel.newInstance());
        addPresenter(homeSquarePresenter);

        tv_title.setText(getTitle());
        tv_des.setText(getDes());

        // Must be true before the lazyLoad call below, or its condition cannot pass on this first
        // display.
        isPrepared = true;

        lazyLoad();

        tv_sign.setTypeface(Typeface.DEFAULT);
        tv_content.setTypeface(Typeface.DEFAULT);
        tv_scale.setTypeface(Typeface.DEFAULT);

        // With load-more off, only the pull-to-refresh gesture starts requests from the refresh
        // layout.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        getView().findViewById(R.id.tv_more).setOnClickListener(v -> gotoMore());
    }


    private void getMoreData() {
        // City code, type and the current pageNum go into the request; the reply arrives in
        // showHomeMoreResult.
        HomeMoreInputBean inputBean = new HomeMoreInputBean(DataUtil.getCityCode(), String.valueOf(type), String.valueOf(pageNum));
        BaseInputBean baseInputBean = new BaseInputBean(inputBean);
        homeMorePresenter.getHomeMore(baseInputBean);
    }

    private void getLookData() {
        // Asks with fixed arguments and Conts.DEFAULT_SIZE; the reply arrives in
        // showZoneArticleByIdResult.
        ArticleIdInput input = new ArticleIdInput("1", String.valueOf(Conts.DEFAULT_SIZE), "1");
        BaseInputBean baseInputBean = new BaseInputBean(input);
        zoneArticlePresenter.getZoneArticleById(baseInputBean);
    }

    /**
     * Builds three lists in step with data: an image URL (ApiManager.IMG_DEFAULT_URL plus the
     * relative path), the name and an item view. Index i in each list belongs to data.get(i),
     * which the click delegate and page listener rely on.
     */
    private void setBanner() {
        if (banner == null || data == null) return;

        // Clearing keeps each list the size of the new data instead of adding to the previous
        // refresh's entries.
        views.clear();
        bannerNames.clear();
        List<String> imgs = new ArrayList<>();

        for (HomeProjectBean bean : data) {
            imgs.add(ApiManager.IMG_DEFAULT_URL + bean.getImgUrl());
            bannerNames.add(bean.getName());
            views.add(LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, null));
        }

        banner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable String model, int position) {
                ImageView ivPic = itemView.findViewById(R.id.iv_pic);
                // model is the image URL at that position in imgs, loaded into the item's own
                // iv_pic.
                GlideHelper.loadImage(mContext, ivPic, model);
            }
        });

        banner.setData(views, imgs, null);

        // With empty data the scale text keeps its previous value instead of failing on get(0).
        if (bannerNames.size() > 0)
            tv_scale.animateText(bannerNames.get(0));

        // Reads the data field at click time, so a click maps to the most recently loaded page.
        banner.setDelegate((banner, itemView, model, position) -> gotoDetail(data.get(position)));

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page position indexes bannerNames directly; for example, page 2 animates the
                // third project's name.
                String name = bannerNames.get(position);
                setText(name);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setText(String name) {
        tv_scale.animateText(name);
    }


    /**
     * Passes the project as Serializable extra "item", then applies the zoom animation, which only
     * takes effect after startActivity.
     */
    private void gotoDetail(HomeProjectBean homeProjectBean) {
        Intent intent = new Intent(getActivity(), HomeProjectDetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("item", homeProjectBean);
        intent.putExtras(b);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }


    @Override
    public void showHomeMoreResult(PageResult<HomeMoreResultBean> result) {
        List<HomeMoreResultBean> data = result.getData();

        moreViews.clear();
        for (HomeMoreResultBean bean : data) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_go, null);
            TextView tvName = linearLayout.findViewById(R.id.tv_name);
            TextView tvType = linearLayout.findViewById(R.id.tv_type);

            tvName.setTypeface(Typeface.DEFAULT);
            tvType.setTypeface(Typeface.DEFAULT);

            ColorTextUtil.setColorText(mContext, tvName);
            tvName.setText(bean.getSname());
            // The row label is the same for every row: the city name plus the category title from
            // getType.
            tvType.setText(DataUtil.getCityName() + " " + getType());
            moreViews.add(linearLayout);
        }

        marquee.setViews(moreViews);
        marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                Intent intent = new Intent(mContext, HomeMoreDetailActivity.class);
                intent.putExtra("item", data.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Maps type codes to positions in titles: 1→0, 2→1, 8→2, 4→3, 6→4; any other code gives an
     * empty string. For example, type 8 shows titles[2], so the array needs at least five entries.
     */
    private String getType() {
        switch (type) {
            case 1:
                return titles[0];
            case 2:
                return titles[1];
            case 4:
                return titles[3];
            case 6:
                return titles[4];
            case 8:
                return titles[2];
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marquee flips only between onResume and onPause.
        marquee.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        marquee.stopFlipping();
    }

    private void gotoMore() {
        Intent intent = new Intent(mContext, HomeMoreActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * type indexes the array directly. Entries 0, 5 and 7 are empty, and a type outside 0 to 8
     * throws ArrayIndexOutOfBoundsException; type 6, for example, gives the seventh entry.
     */
    private String getTitle() {
        String[] strs = new String[]{"", "田园·守拙归", "渔家·咏叹调", "民宿·苍山远",
                "手艺·鹧鸪语", "", "村落·叫西风", "", "农炊·晓月醉"};
        return strs[type];
    }

    /**
     * Uses the same indexing as getTitle, so both texts always belong to the same type.
     */
    private String getDes() {
        String[] strs = new String[]{"", "复得返自然", "满船清梦压星河", "露冷流萤湿不飞",
                "发现被遗忘的匠人之心", "", "中国最美乡村", "", "用美食犒劳舟车俗旅"};
        return strs[type];
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the first refresh fetches articles; later ones pick a new random card from the
        // cache.
        if (lookData != null)
            setLookData();
        else
            getLookData();

        loadType = Conts.LOAD_TYPE.REFRESH;
        // Reset before getData and getMoreData run, so both ask for page 1.
        pageNum = 1;
        getData();
        getMoreData();
    }

    private void getSquareData(){
        GetHomeSquareInput input=new GetHomeSquareInput(1,3);
        homeSquarePresenter.getSquareList(input);
    }

    private void getData() {
        // Sends pageNum, Conts.DEFAULT_SIZE, type and the city code; the reply comes to
        // showHomeProjectResult.
        HomeProjectInput inputBean = new HomeProjectInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), String.valueOf(type), DataUtil.getCityCode());
        BaseInputBean baseInputBean = new BaseInputBean(inputBean);
        homeProjectPresenter.getHomeProjects(baseInputBean);
    }


    @Override
    public void showHomeProjectResult(PageResult<HomeProjectBean> result) {
        mHasLoadedOnce = true;
        data = result.getData();
        setBanner();
        pageNum++;
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void lazyLoad() {
        // All three must hold. For example, a prepared fragment that is not visible waits until
        // lazyLoad is called again.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showZoneArticleByIdResult(PageResult<ArticleDetailBean> result) {
        // Caches the list so later refreshes can reuse it, then shows one entry.
        lookData = result.getData();
        setLookData();
    }

    private void setLookData() {
        // A null or empty list leaves the card unchanged, since nextInt needs a positive bound.
        if (lookData == null || lookData.isEmpty()) return;

        Random random = new Random();
        // nextInt gives an index from 0 to size-1; five articles give 0 to 4.
        int num = random.nextInt(lookData.size());
        ArticleDetailBean bean = lookData.get(num);
        UserBean user = bean.getUser();

        GlideHelper.loadColorFilterImage(mContext, ivPic, bean.getFmtp());
        tv_sign.setText(bean.getWzqm());

        // The avatar is loaded only when the article has a user; otherwise the previous image
        // stays.
        if (user != null) {
            GlideHelper.loadCircleImage(mContext, iv_icon, user.getHeadurl());
        }

        String title = bean.getTitle();
        // A null title leaves tv_content with whatever it showed before.
        if (title == null) return;

        // 按标点把标题拆成多行显示
        if (title.contains("，")) {
            // A full-width comma wins over the other marks. Each piece except the last gets its
            // comma back plus a newline, so "A，B，C" shows as three lines.
            StringBuilder sb = new StringBuilder();
            String[] strings = title.split("，");
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    sb.append(strings[i]);
                } else {
                    sb.append(strings[i]);
                    sb.append("，");
                    sb.append("\n");
                }
            }
            tv_content.setText(sb);
        } else if (title.contains("。")) {
            // Reached only when the title has no full-width comma; splits on full stops the same
            // way.
            StringBuilder sb = new StringBuilder();
            String[] strings = title.split("。");
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    sb.append(strings[i]);
                } else {
                    sb.append(strings[i]);
                    sb.append("。");
                    sb.append("\n");
                }
            }
            tv_content.setText(sb);
        } else if (title.contains("？")) {
            // Reached only without a comma or full stop; splits on question marks.
            StringBuilder sb = new StringBuilder();
            String[] strings = title.split("？");
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    sb.append(strings[i]);
                } else {
                    sb.append(strings[i]);
                    sb.append("？");
                    sb.append("\n");
                }
            }
            tv_content.setText(sb);
        } else {
            // Without any of the three marks, the title is shown on one line as it is.
            tv_content.setText(title);
        }
    }

    @Override
    public void showMinsuProjectResult(PageResult<HomeProjectBean> result) {

    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> result) {

    }
}
