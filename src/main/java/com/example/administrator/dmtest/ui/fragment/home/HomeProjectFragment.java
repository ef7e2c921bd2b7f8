/*
 * Shows one category of home projects as a pull-to-refresh list with a parallax image effect, plus
 * a footer holding an ad banner and a link to a fuller listing. Loading is lazy: initData creates
 * the two presenters and marks the fragment prepared, and lazyLoad starts a refresh only once the
 * page is visible and has not yet loaded. A refresh asks the project presenter for page 1 of this
 * fragment's type in the city stored in DataUtil. The first result builds the adapter and footer
 * and requests ads; later results replace the list data.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeProjectAdapter;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeAdInput;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxRecyclerViewController;

public class HomeProjectFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, HomeProjectContract.View, HomeAdContract.View {

    public static final String TAG = HomeProjectFragment.class.getName();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Category code read from the arguments. It selects the title and description, is sent with
     * every project request and is passed to HomeMoreActivity.
     */
    private int type;

    /**
     * Next page to request: onRefresh resets it to 1, and each result increments it.
     */
    private int pageNum = 1;

    private HomeProjectAdapter mAdapter;
    /**
     * Records whether the pending request is a refresh or a load-more, so hideProgress finishes
     * the matching animation.
     */
    private int loadType;
    private HomeProjectPresenter homeProjectPresenter;
    private BGABanner banner;
    private HomeAdPresenter homeAdPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_project, container, false);
    }

    /**
     * Stores type in the arguments so onCreate can read it back, including when the fragment is
     * recreated.
     */
    public static HomeProjectFragment newInstance(int type) {
        HomeProjectFragment fragment = new HomeProjectFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
    }

    @Override
    protected void initData() {
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        homeAdPresenter = new HomeAdPresenter(this, ProjectModel.newInstance());
        addPresenter(homeAdPresenter);
        //下划线
        tv_title.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_title.setText(getTitle());
        tv_des.setText(getDes());
        // Only pull-to-refresh is enabled; load-more is not offered from the UI while this stays
        // false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // isPrepared must be set before lazyLoad, otherwise the guard there would return early
        // even for a visible page.
        isPrepared = true;
        lazyLoad();
    }

    private void getAd() {
        // Ads are requested with the fixed code "8", whatever this page's type.
        HomeAdInput homeAdInput = new HomeAdInput("8");
        BaseInputBean<HomeAdInput> homeAdInputBean = new BaseInputBean<>(homeAdInput);
        homeAdPresenter.getHomeAds(homeAdInputBean);
    }

    /**
     * Runs only for the first result. It requests ads, builds the footer with the banner and the
     * more link, and attaches a parallax controller that moves each row's iv_pic as the list
     * scrolls.
     */
    private void setAdapter(List<HomeProjectBean> data) {
        getAd();
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_bottom, null);
        TextView tv_more = footerView.findViewById(R.id.tv_more);
        // banner stays null until this point, and setBanner ignores ad results while it is null.
        banner = footerView.findViewById(R.id.banner);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMore();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ParallaxRecyclerViewController parallaxRecyclerViewController = new ParallaxRecyclerViewController(mLayoutManager, R.id.iv_pic);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(parallaxRecyclerViewController);
        mAdapter = new HomeProjectAdapter(data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setFooterView(footerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The clicked HomeProjectBean is passed as a Serializable extra under "item", and
                // the detail screen opens with a zoom transition.
                bundle.putSerializable("item", mAdapter.getItem(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent.setClass(getActivity(), HomeProjectDetailActivity.class));
                getActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

            }
        });
    }

    private void gotoMore() {
        Intent intent = new Intent(mContext, HomeMoreActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private String getTitle() {
        // Indexed directly by type, so type 1 shows titles[1] with des[1]; the two arrays are kept
        // aligned by index.
        String[] titles = {"", "田园·守拙归", "渔家·咏叹调", "民宿·苍山远", "手艺·鹧鸪语", "", "村落·叫西风", "农炊·晓月醉" };
        return titles[type];
    }

    private String getDes() {
        String[] des = {"", "复得返自然", "满船清梦压星河", "露冷流萤湿不飞", "发现被遗忘的匠人之心", "", "中国最美乡村", "用美食犒劳舟车俗旅"};
        return des[type];
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view is shown unless the adapter reports more than one item.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 1 ? View.GONE : View.VISIBLE);
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        // Uses the current pageNum, which the last result has already advanced.
        HomeProjectInput homeProjectInput = new HomeProjectInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), String.valueOf(type), DataUtil.getCityCode());
        BaseInputBean<HomeProjectInput> homeProjectInputBaseInputBean = new BaseInputBean<>(homeProjectInput);
        homeProjectPresenter.getHomeProjects(homeProjectInputBaseInputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        // A refresh always restarts from page 1.
        pageNum = 1;
        HomeProjectInput homeProjectInput = new HomeProjectInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), String.valueOf(type), DataUtil.getCityCode());
        BaseInputBean<HomeProjectInput> homeProjectInputBaseInputBean = new BaseInputBean<>(homeProjectInput);
        homeProjectPresenter.getHomeProjects(homeProjectInputBaseInputBean);
    }

    @Override
    public void showHomeProjectResult(PageResult<HomeProjectBean> res) {
        // Marks the page as loaded so lazyLoad will not auto-refresh it again.
        mHasLoadedOnce = true;
        List<HomeProjectBean> data = res.getData();
        if(mAdapter==null){
            setAdapter(data);
        }else{
            mAdapter.setNewData(data);
        }
        // After a refresh pageNum becomes 2, so a following load-more asks for the second page.
        pageNum++;
        hideProgress();
    }

    @Override
    public void showMinsuProjectResult(PageResult<HomeProjectBean> res) {

    }

    @Override
    public void showHomeAdResult(PageResult<HomeAdBean> res) {
        setBanner(res);
    }

    private void setBanner(PageResult<HomeAdBean> res) {
        // Returns early if the footer is not built yet or the response has no data, leaving the
        // banner unchanged.
        if (banner == null || res == null || res.getData() == null) {
            return;
        }
        List<String> imgList = new ArrayList<>();
        List<HomeAdBean> data = res.getData();
        for (HomeAdBean homeAd : data) {
            // Each ad's image path is prefixed with ApiManager.IMG_DEFAULT_URL to form the URL
            // that Glide loads.
            imgList.add(ApiManager.IMG_DEFAULT_URL + homeAd.getImgUrl());
        }
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            GlideHelper.loadImage(mContext,itemView,model);
        });
        banner.setData(imgList, null);
        // data is captured here so a tapped banner position maps to the same ad, whose link then
        // opens in MyAgentWebActivity.
        banner.setDelegate((banner, itemView, model, position) -> {
            HomeAdBean homeAdBean = data.get(position);
            goWeb(homeAdBean);
        });

    }

    private void goWeb(HomeAdBean homeAdBean) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title","广告");
        intent.putExtra("web_view_url", homeAdBean.getUrl());
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        // All three must hold: initData has run, the page is visible, and no project result has
        // arrived yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // autoRefresh shows the refresh header and fires onRefresh through the listener set in
        // initData.
        refreshLayout.autoRefresh();
    }
}
