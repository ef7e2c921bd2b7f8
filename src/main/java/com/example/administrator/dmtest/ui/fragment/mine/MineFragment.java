/*
 * Builds the user profile tab. It shows the stored nickname, signature, avatar and membership
 * badge, offers menu entries that open other screens, and shows a banner of ads fetched through a
 * presenter. initData creates HomeAdPresenter and asks for ads at once; the presenter answers
 * through showHomeAdResult, which fills the banner, and tapping a banner page opens that ad's link
 * in a web page screen. Profile views are reread from DataUtil on every onResume, not just once.
 * MineFragment_ViewBinding fills the view fields and routes menu taps to clickView.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeAdInput;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.example.administrator.dmtest.ui.activity.CollectActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.HelpActivity;
import com.example.administrator.dmtest.ui.activity.OrderActivity;
import com.example.administrator.dmtest.ui.activity.PublishManagerActivity;
import com.example.administrator.dmtest.ui.activity.SettingActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseImmersionFragment implements HomeAdContract.View {
    public static final String TAG = MineFragment.class.getName();



    /**
     * Filled by MineFragment_ViewBinding and set back to null on unbind, so code that can run
     * after unbind must check for null, as setBanner does with banner.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Created in initData; getAd relies on it already being set, so the two steps there must stay
     * in that order.
     */
    private HomeAdPresenter homeAdPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }


    @Override
    protected void initData() {
        // The fragment itself is the view the presenter reports back to, so ad results arrive at
        // showHomeAdResult.
        homeAdPresenter=new HomeAdPresenter(this, ProjectModel.newInstance());
        addPresenter(homeAdPresenter);

        // Ads are requested once per data init, not on each resume as the profile fields are.
        getAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored profile values every time the fragment comes to the foreground, so
        // values stored while another screen was on top show up on return.
        setIcon();
    }

    private void getAd(){
        // The input is wrapped in BaseInputBean before it goes to the presenter; the literal "8"
        // is passed as it stands.
        HomeAdInput homeAdInput=new HomeAdInput("8");
        BaseInputBean<HomeAdInput> baseInputBean=new BaseInputBean<>(homeAdInput);
        homeAdPresenter.getHomeAds(baseInputBean);
    }
    private void setIcon() {
        String nickName = DataUtil.getNickName();
        String qm = DataUtil.getQm();
        tv_sign.setText(qm);
        tv_user_name.setText(nickName);

        String headUrl = DataUtil.getHeadUrl();
        // With no stored head URL, the default drawable is shown, also cropped to a circle, so the
        // avatar keeps the same shape either way.
        if (!TextUtils.isEmpty(headUrl))
            GlideHelper.loadCircleImage(mContext, iv_icon, headUrl);
        else
            GlideHelper.loadResCircleImage(mContext, iv_icon, R.drawable.ic_head_icon);
        String vip = DataUtil.getVip();
        // No stored vip value leaves the badge as it already is.
        if (TextUtils.isEmpty(vip)) return;

        // Only "2" (blue badge) and "3" (red badge) change the badge; any other value also leaves
        // it untouched.
        if (vip.equals("2"))
            GlideHelper.loadResImage(mContext, iv_vip, R.drawable.ic_vip_blue);
        else if (vip.equals("3")) {
            GlideHelper.loadResImage(mContext, iv_vip, R.drawable.ic_vip_red);
        }
    }

    @OnClick({R.id.item_order, R.id.item_collect, R.id.item_my_publish, R.id.item_help, R.id.item_become_merchant, R.id.iv_setting,R.id.shadow_view})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.item_order://订单
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.item_collect://收藏
                startActivity(new Intent(mContext, CollectActivity.class));
                break;
            case R.id.item_my_publish://我的发布
                startActivity(new Intent(mContext, PublishManagerActivity.class));
                break;
            case R.id.item_help://帮助
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.item_become_merchant://成为商家
                showDia();
                break;
            case R.id.iv_setting://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.shadow_view://点击打开用户
                // A tap on the profile area is routed by login state: a logged-out user goes to
                // FirstLoginActivity and the method stops there, and a logged-in user goes to
                // UserInfoActivity.
                if(!DataUtil.isLogin())
                {
                    startActivity(new Intent().setClass(mContext, FirstLoginActivity.class));
                    return;
                }
                //跳转到用户中心
                startActivity(new Intent().setClass(mContext, UserInfoActivity.class));
                break;
        }
    }


    /**
     * 申请加入。
     */
    private void showDia() {
        // Inflated with a null parent because the dialog takes the view; its size comes from the
        // dialog window's attributes set below.
        View dView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_become_merchant, null);
        Button btn_ok = dView.findViewById(R.id.btn_success);
        final AlertDialog alertDlg =
                new AlertDialog.Builder(mContext).setView(dView).setCancelable(false).create();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDlg.dismiss();
            }
        });
        // A transparent window background means only the inflated layout's own drawing is visible.
        alertDlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDlg.show();
        Window window = alertDlg.getWindow();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes =
                window.getAttributes();
        // The dialog is 80% of the display width, e.g. a 1080 px display gives 864 px; the width
        // is applied after show() through the dialog window's attributes, with the dialog
        // centered.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }


    private void setBanner(PageResult<HomeAdBean> homeAdBeanPageResult) {
        // banner is null once views are unbound, so a late presenter result is dropped; a null
        // result or a null data list also leaves the banner as it was.
        if (banner == null || homeAdBeanPageResult == null) return;
        if (homeAdBeanPageResult.getData() == null) return;

        List<String> imgs = new ArrayList<>();
        List<View> views = new ArrayList<>();
        List<HomeAdBean> list = homeAdBeanPageResult.getData();
        // Builds two parallel lists with one entry per ad: the full image URL (IMG_DEFAULT_URL
        // prefixed to the ad's image path) and a freshly inflated item view, so index i in both
        // lists matches ad i.
        for (HomeAdBean homeAdBean : list
                ) {
            imgs.add(ApiManager.IMG_DEFAULT_URL + homeAdBean.getImgUrl());
            views.add(LayoutInflater.from(mContext).inflate(R.layout.layout_home_ad, null));
        }
        // Each banner page loads its URL string into the iv_pic image of the matching item view.
        banner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable String model, int position) {

                ImageView imageView = itemView.findViewById(R.id.iv_pic);
                GlideHelper.loadImage(mContext, imageView, model);
            }
        });
        banner.setData(views,imgs,null);
        // The click position indexes straight into list. With three ads, tapping page 1 opens the
        // URL of list.get(1). This relies on views and imgs being built in the same order as list.
        banner.setDelegate(
                (banner,itemView,model,position)-> {
                    HomeAdBean homeAdBean=list.get(position);
                    goWeb(homeAdBean);
                }
        );

    }

    @Override
    public void showHomeAdResult(PageResult<HomeAdBean> baseResult) {
        setBanner(baseResult);
    }
    private void goWeb(HomeAdBean homeAdBean) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        // The page title is fixed; the ad's own URL goes under "web_view_url".
        intent.putExtra("title","广告");
        intent.putExtra("web_view_url", homeAdBean.getUrl());
        startActivity(intent);
    }
}
