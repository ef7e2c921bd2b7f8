/*
 * Shows six tabs as vertical radio buttons, a title and a description, an ad banner, and a content
 * area that holds one MinsuSelectItemFragment per tab. initData registers a HomeAdPresenter,
 * requests ads with the input "6" and selects tab 0, and the ad result later reaches
 * showHomeAdResult, which fills the banner. Tapping a radio button rewrites every button label
 * plus the title and description, then select swaps the visible child. Children are created lazily
 * under the tags "501" to "506", hidden and shown rather than replaced, and recovered by tag in
 * onCreate so a restored fragment reuses them.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeAdInput;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：住宿界面fragment
 */
public class MinsuSelectFragment extends BaseFragment implements HomeAdContract.View {
    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.home.MinsuSelectFragment";
    @BindView(R.id.rb_sj)
    RadioButton rb_sj;
    @BindView(R.id.rb_jj)
    RadioButton rb_jj;
    @BindView(R.id.rb_wz)
    RadioButton rb_wz;
    @BindView(R.id.rb_xy)
    RadioButton rb_xy;
    @BindView(R.id.rb_cy)
    RadioButton rb_cy;
    @BindView(R.id.rb_qz)
    RadioButton rb_qz;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * One child per tab, created on first selection and kept afterwards: index 0 maps to
     * itemFragment1 with tag "501", through index 5, which maps to itemFragment6 with tag "506".
     */
    private MinsuSelectItemFragment itemFragment1;
    private MinsuSelectItemFragment itemFragment2;
    private MinsuSelectItemFragment itemFragment3;
    private MinsuSelectItemFragment itemFragment4;
    private MinsuSelectItemFragment itemFragment5;
    private MinsuSelectItemFragment itemFragment6;
    /**
     * Created in initData and registered through addPresenter, with this fragment passed in as its
     * view.
     */
    private HomeAdPresenter homeAdPresenter;

    public static MinsuSelectFragment newInstance() {
        return new MinsuSelectFragment();
    }

    @Override
    protected void initData() {
        addPresenter(homeAdPresenter = new HomeAdPresenter(this, ProjectModel.newInstance()));
        //请求广告数据
        HomeAdInput homeAdInput = new HomeAdInput("6");
        // The ad query is wrapped in a BaseInputBean before it is handed to getHomeAds, and "6" is
        // passed through unchanged.
        BaseInputBean homeAdInputBean = new BaseInputBean(homeAdInput);
        homeAdPresenter.getHomeAds(homeAdInputBean);

        //选择第一个选项卡
        select(0);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children restored with a saved state are taken back, so select() shows them rather than adding more.
        FragmentManager fragmentManager = getChildFragmentManager();
        // These tags must match the ones used in select. Otherwise restored children would stay
        // added but unknown to these fields, and select would add new copies over them. On a first
        // creation each lookup returns null, so select creates the child.
        itemFragment1 = (MinsuSelectItemFragment) fragmentManager.findFragmentByTag("501");
        itemFragment2 = (MinsuSelectItemFragment) fragmentManager.findFragmentByTag("502");
        itemFragment3 = (MinsuSelectItemFragment) fragmentManager.findFragmentByTag("503");
        itemFragment4 = (MinsuSelectItemFragment) fragmentManager.findFragmentByTag("504");
        itemFragment5 = (MinsuSelectItemFragment) fragmentManager.findFragmentByTag("505");
        itemFragment6 = (MinsuSelectItemFragment) fragmentManager.findFragmentByTag("506");


    }


    /**
     * Each case updates the labels and selects a child by index: sj 0, jj 1, wz 2, xy 3, cy 4, qz
     * 5. This is not the order of the ids in the annotation, and for rb_sj the select call comes
     * before the text update.
     */
    @OnClick({R.id.rb_sj, R.id.rb_wz, R.id.rb_xy, R.id.rb_cy, R.id.rb_qz, R.id.rb_jj})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rb_jj:
                setJjText();
                //设置对应的fragment选中，刷新
                select(1);
                break;
            case R.id.rb_sj:
                //设置对应的fragment选中，刷新
                select(0);
                setSjText();
                break;
            case R.id.rb_wz:
                setWzText();
                //设置对应的fragment选中，刷新
                select(2);
                break;
            case R.id.rb_xy:
                setXyText();
                //设置对应的fragment选中，刷新
                select(3);
                break;
            case R.id.rb_cy:
                setCyText();
                //设置对应的fragment选中，刷新
                select(4);
                break;
            case R.id.rb_qz:
                setQzText();
                //设置对应的fragment选中，刷新
                select(5);
                break;
        }
    }



    /**
     * Marks the chosen tab by adding a newline and 。 under its stacked characters, shows that
     * tab's title and description, and resets the other five buttons to their plain two-line
     * labels. The five setters below follow the same pattern for their own tab.
     */
    private void setSjText() {
        rb_sj.setText("山\n居\n。");

        tv_title.setText("山居·春雨楼");

        tv_des.setText("给每一座山取一个温暖的名字");

        rb_jj.setText("极\n简");

        rb_wz.setText("文\n斋");

        rb_xy.setText("小\n院");

        rb_cy.setText("禅\n意");

        rb_qz.setText("惬\n住");
    }

    /**
     * Same pattern, with rb_jj as the marked tab.
     */
    private void setJjText() {
        rb_jj.setText("极\n简\n。");

        tv_title.setText("极简·南弦探梅");

        tv_des.setText("简洁而偏执的专注");

        rb_sj.setText("山\n居");

        rb_wz.setText("文\n斋");

        rb_xy.setText("小\n院");

        rb_cy.setText("禅\n意");

        rb_qz.setText("惬\n住");
    }

    private void setWzText() {
        rb_wz.setText("文\n斋\n。");

        tv_title.setText("文斋·九州引");

        tv_des.setText("苔痕上阶绿，草色入帘青");

        rb_sj.setText("山\n居");

        rb_jj.setText("极\n简");

        rb_xy.setText("小\n院");

        rb_cy.setText("禅\n意");

        rb_qz.setText("惬\n住");
    }

    private void setXyText() {
        rb_xy.setText("小\n院\n。");

        tv_title.setText("小院·一人心");

        tv_des.setText("下午四点的阳光");

        rb_sj.setText("山\n居");

        rb_jj.setText("极\n简");

        rb_wz.setText("文\n斋");

        rb_cy.setText("禅\n意");

        rb_qz.setText("惬\n住");
    }

    private void setCyText() {
        rb_cy.setText("禅\n意\n。");

        tv_title.setText("禅意·寻风月");

        tv_des.setText("返璞归真入幽玄");

        rb_sj.setText("山\n居");

        rb_jj.setText("极\n简");

        rb_wz.setText("文\n斋");

        rb_xy.setText("小\n院");

        rb_qz.setText("惬\n住");
    }

    /**
     * Same pattern for rb_qz, the last tab. The text set here is overwritten only when another tab
     * is tapped.
     */
    private void setQzText() {
        rb_qz.setText("惬\n住\n。");

        tv_title.setText("惬住·蝶恋花");

        tv_des.setText("音乐和绿植勾勒出周末时光");

        rb_sj.setText("山\n居");

        rb_jj.setText("极\n简");

        rb_wz.setText("文\n斋");

        rb_xy.setText("小\n院");

        rb_cy.setText("禅\n意");
    }


    /**
     * Builds one transaction that hides every existing child, then adds the chosen child to
     * fl_content under its tag on first use, or shows it if it already exists. Indexes outside 0
     * to 5 add nothing and leave all children hidden. For example, select(0) first adds "501";
     * select(2) then hides "501" and adds "503"; select(0) again hides both and shows "501" with
     * its state kept.
     */
    private void select(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // Hiding runs before the switch, so a newly created child is not hidden, because its field
        // is still null when hideFragment reads it. For an existing child, both the hide here and
        // the show below are queued, and the later show wins.
        hideFragment(trans);
        switch (index) {
            case 0:
                if (itemFragment1 == null) {
                    itemFragment1 = MinsuSelectItemFragment.newInstance("501");
                    trans.add(R.id.fl_content, itemFragment1, "501");
                } else {
                    // 如果不为空，则直接将它显示出来
                    trans.show(itemFragment1);
                }
                break;
            case 1:
                if (itemFragment2 == null) {
                    itemFragment2 = MinsuSelectItemFragment.newInstance("502");
                    trans.add(R.id.fl_content, itemFragment2, "502");
                } else {
                    // 如果不为空，则直接将它显示出来
                    trans.show(itemFragment2);
                }
                break;
            case 2:
                if (itemFragment3 == null) {
                    itemFragment3 = MinsuSelectItemFragment.newInstance("503");
                    trans.add(R.id.fl_content, itemFragment3, "503");
                } else {
                    // 如果不为空，则直接将它显示出来
                    trans.show(itemFragment3);
                }
                break;
            case 3:
                if (itemFragment4 == null) {
                    itemFragment4 = MinsuSelectItemFragment.newInstance("504");
                    trans.add(R.id.fl_content, itemFragment4, "504");
                } else {
                    // 如果不为空，则直接将它显示出来
                    trans.show(itemFragment4);
                }
                break;
            case 4:
                if (itemFragment5 == null) {
                    itemFragment5 = MinsuSelectItemFragment.newInstance("505");
                    trans.add(R.id.fl_content, itemFragment5, "505");
                } else {
                    // 如果不为空，则直接将它显示出来
                    trans.show(itemFragment5);
                }
                break;
            case 5:
                if (itemFragment6 == null) {
                    itemFragment6 = MinsuSelectItemFragment.newInstance("506");
                    trans.add(R.id.fl_content, itemFragment6, "506");
                } else {
                    // 如果不为空，则直接将它显示出来
                    trans.show(itemFragment6);
                }
                break;
        }
        // commit schedules the transaction to run later rather than at once, and it throws if the
        // host has already saved its state.
        trans.commit();
    }

    /**
     * Only queues hide operations on the caller's transaction and does not commit, so select's
     * single commit applies the hides together with the add or show.
     */
    private void hideFragment(FragmentTransaction transaction) {
        // 如果不为空，就先隐藏起来
        if (itemFragment1 != null) {
            transaction.hide(itemFragment1);
        }
        if (itemFragment2 != null) {
            transaction.hide(itemFragment2);
        }
        if (itemFragment3 != null) {
            transaction.hide(itemFragment3);
        }
        if (itemFragment4 != null) {
            transaction.hide(itemFragment4);
        }
        if (itemFragment5 != null) {
            transaction.hide(itemFragment5);
        }
        if (itemFragment6 != null) {
            transaction.hide(itemFragment6);
        }
    }

    /**
     * Contract callback for the ad page; the banner's data is replaced each time a result arrives.
     */
    @Override
    public void showHomeAdResult(PageResult<HomeAdBean> data) {
        //广告轮播
        setBanner(data);
    }


    /***
     * 广告设置
     *
     * @param homeAdPageResult
     */
    private void setBanner(PageResult<HomeAdBean> homeAdPageResult) {
        // Each ad's imgUrl is appended to ApiManager.IMG_DEFAULT_URL in list order, for example a
        // base plus "a.jpg" becomes one full address. getData() must not be null, since the loop
        // walks it directly, and an empty list leaves the banner with no images.
        List<String> imgUrls = new ArrayList<>();
        //广告图片
        List<HomeAdBean> homeAdList = homeAdPageResult.getData();

        //设置图片数据源
        for (HomeAdBean homeAdBean : homeAdList) {
            //广告图片
            imgUrls.add((ApiManager.IMG_DEFAULT_URL + homeAdBean.getImgUrl()));
        }
        //设置适配器
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> GlideHelper.loadImage(mContext, itemView, model));

        // The adapter loads each url into its ImageView with GlideHelper and mContext, and the
        // null second argument supplies no per-item tips.
        banner.setData(imgUrls, null);
    }

}
