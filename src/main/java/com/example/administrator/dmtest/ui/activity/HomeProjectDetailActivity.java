/*
 * Shows the detail page for one project, which arrives in the starting Intent as a serialized
 * HomeProjectBean under the key "item", and acts as the view for two MVP presenters. initData
 * builds both presenters, wires the comment list, keyboard and scroll listeners, then asks for the
 * project detail, the merchant info and the first page of comments. Each answer comes back through
 * its own show...Result callback, which fills the matching views. The item's id and supplier id,
 * read once from the Intent, key the detail, merchant, comment, collect and report requests, while
 * likes use the clicked comment's id. A global layout listener swaps the bottom buy bar for the
 * comment input while the keyboard is up, and the scroll listener fades the header from
 * transparent to white.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentAdapter;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.base.ProjectDetailResult;
import com.example.administrator.dmtest.bean.AddCommentStarInput;
import com.example.administrator.dmtest.bean.AddProjectCommentInput;
import com.example.administrator.dmtest.bean.CommentBean;
import com.example.administrator.dmtest.bean.CommentInput;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailInput;
import com.example.administrator.dmtest.bean.MerchantBean;
import com.example.administrator.dmtest.bean.MerchantInput;
import com.example.administrator.dmtest.bean.ProjectCollectInput;
import com.example.administrator.dmtest.mvp.contract.HomeProjectDetailContract;
import com.example.administrator.dmtest.mvp.contract.ProjectCommentContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectDetailPresenter;
import com.example.administrator.dmtest.mvp.presenter.ProjectCommentPresenter;
import com.example.administrator.dmtest.ui.dialog.PayDialogFragment;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.HeadZoomScrollView;
import com.example.administrator.dmtest.widget.NotchUtils;
import com.example.administrator.dmtest.widget.SoftHideKeyBoardUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.List;

public class HomeProjectDetailActivity extends BaseActivity implements HomeProjectDetailContract.View,ProjectCommentContract.View{

    private HomeProjectDetailPresenter homeProjectDetailPresenter;
    private ProjectCommentPresenter commentPresenter;
    Intent intent;
    /**
     * Project passed in by the caller; it stays null when the Intent has no "item" extra, and
     * initData then stops early.
     */
    HomeProjectBean data;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.tv_des)TextView tv_des;
    @BindView(R.id.tv_content_title)TextView tv_content_title;
    @BindView(R.id.tv_content)TextView tv_content;
    @BindView(R.id.tv_content2)TextView tv_content2;
    @BindView(R.id.tv_content3)TextView tv_content3;
    @BindView(R.id.tv_sj_title)TextView tv_sj_title;
    @BindView(R.id.tv_address)TextView tv_address;
    @BindView(R.id.tv_phone)TextView tv_phone;
    @BindView(R.id.iv_pic)ImageView iv_pic;
    @BindView(R.id.iv_content1)ImageView iv_content1;
    @BindView(R.id.iv_content2)ImageView iv_content2;
    @BindView(R.id.iv_content3)ImageView iv_content3;
    @BindView(R.id.iv_content4)ImageView iv_content4;
    @BindView(R.id.iv_content5)ImageView iv_content5;
    @BindView(R.id.iv_content6)ImageView iv_content6;
    @BindView(R.id.iv_back)ImageView iv_back;
    @BindView(R.id.btn_collect)Button btn_collect;
    @BindView(R.id.tv_use)TextView tv_use;
    @BindView(R.id.tv_appointment)TextView tv_appointment;
    @BindView(R.id.rl)RelativeLayout rl;
    @BindView(R.id.include_buy)LinearLayout ll_buy;
    @BindView(R.id.ll_comment)LinearLayout ll_comment;
    @BindView(R.id.tv_price)TextView tv_price;
    @BindView(R.id.et_comment)EditText etComment;
    @BindView(R.id.tv_send)TextView tv_send;
    @BindView(R.id.rl_root)RelativeLayout rl_root;
    @BindView(R.id.scroll_view)HeadZoomScrollView scrollView;
    @BindView(R.id.recyclerView)RecyclerView recyclerView;
    @BindView(R.id.tv_no_comment)TextView tvNoComment;
    /**
     * Created in initData; a click on one of its rows becomes a like request.
     */
    private CommentAdapter mAdapter;
    /**
     * Supplier id as text, taken from data.getSupplieId(); it has to be set before getDetailData
     * runs, because the merchant request reads it.
     */
    public String suppid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_project_detail);
    }

    /**
     * View.setOnScrollChangeListener, used below, needs API 23; on older devices the header does
     * not fade while scrolling.
     */
    @Override
    protected void initData() {
        // Each presenter gets this activity as its view plus a model instance, and is handed to
        // the base class through addPresenter.
        homeProjectDetailPresenter = new HomeProjectDetailPresenter(this,ProjectModel.newInstance());
        addPresenter(homeProjectDetailPresenter);
        commentPresenter = new ProjectCommentPresenter(this,CommentModel.newInstance());
        addPresenter(commentPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new CommentAdapter(mContext));
        // A row click sends a like for that comment's id from the current user; success only shows
        // a toast in showAddStarResult, and the list is not reloaded.
        mAdapter.setOnItemClickListener(bean -> {
            AddCommentStarInput input = new AddCommentStarInput(DataUtil.getUserId(),bean.getId());
            commentPresenter.addStar(new BaseInputBean(input));
        });
        intent = getIntent();
        data = (HomeProjectBean)intent.getSerializableExtra("item");
        // Without the "item" extra the method returns here, so no request is sent and none of the
        // listeners below are attached.
        if (data == null){
            return;
        }
        // Filled before getDetailData because the merchant request built there reads suppid;
        // appending "" turns the id into text.
        suppid = data.getSupplieId()+"";
        getDetailData(data.getId()+"");
        scrollView.setZoomView(iv_pic);

        etComment.setTypeface(Typeface.DEFAULT);
        tv_send.setTypeface(Typeface.DEFAULT);
        SoftHideKeyBoardUtil.assistActivity(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box greys the send label and any text turns it orange; clearing the box
                // in addComment fires this as well and greys it again.
                if (TextUtils.isEmpty(s)){
                    tv_send.setTextColor(getResources().getColor(R.color.gray1));
                }else {
                    tv_send.setTextColor(getResources().getColor(R.color.orange));
                }
            }
        });
        // A large height difference means the soft keyboard is shown
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pixel difference between the whole window and the root layout. For example, a
                // 1920 root view with rl_root at 1100 gives 820, which is over the 100 threshold,
                // so the comment bar replaces the buy bar. Once the keyboard hides, the difference
                // drops back and the buy bar returns.
                int heightDiff = rl_root.getRootView().getHeight() - rl_root.getHeight();
                if (heightDiff > 100) {
                    ll_comment.setVisibility(View.VISIBLE);
                    ll_buy.setVisibility(View.GONE);
                } else {
                    ll_comment.setVisibility(View.GONE);
                    ll_buy.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_appointment.setTypeface(Typeface.DEFAULT);
        tv_use.setTypeface(Typeface.DEFAULT);
        tv_address.setTypeface(Typeface.DEFAULT);
        tv_phone.setTypeface(Typeface.DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // From 100 px down the header is opaque white, and the status bar gets a dark
                // font.
                if (scrollY >= 100){
                    rl.setBackgroundColor(getResources().getColor(R.color.white));
                    setStatusColor(R.color.white,true);
                }else if (scrollY > oldScrollY){
                    float scale = (float) scrollY / 100;
                    float alpha = (255 * scale);
                    int color = Color.argb((int) alpha, 255, 255, 255);
                    rl.setBackgroundColor(color);
                    statusBarColor(color);
                }
                if (scrollY < oldScrollY) {
                    Logger.d("上滑");
                }
                // Reaching the top resets the header and status bar to transparent with light
                // text, whatever colour the fade left behind.
                if (scrollY == 0) {
                    Logger.d("滑倒顶部");
                    rl.setBackgroundColor(getResources().getColor(R.color.trans));
                    setStatusColor(R.color.trans,false);
                }
            }
        });
        NotchUtils.setMargin(rl, NotchUtils.getNotchHeight(mContext));
        // After the first layout, when the views have their widths.
        btn_collect.post(() -> setTextViewStyles(btn_collect));
        tv_price.post(() -> setTextViewStyles(tv_price));
    }

    /**
     * Paints the text with a horizontal gradient from R.color.start to R.color.end across the
     * view's measured width, and CLAMP holds the end colours past that span. A width of 0, as
     * before the first layout, leaves the gradient with no span, which is why initData posts these
     * calls.
     */
    public void setTextViewStyles(TextView textView) {
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getMeasuredWidth(), 0, getResources().getColor(R.color.start), getResources().getColor(R.color.end), Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        paint.setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * On API 21 and up, sets a raw ARGB status bar colour and lays content out under the status
     * bar so the fading header shows behind it; older versions are left unchanged.
     */
    protected void statusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);
        }
    }

    @Override
    protected boolean setStatusBarTranslate() {
        return true;
    }

    /**
     * Applies a colour resource through ImmersionBar: isLight true asks for dark status bar text,
     * used over the white header, and false for light text over the transparent one.
     */
    private void setStatusColor(int color,boolean isLight){
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(isLight)
                .init();
    }
    /**
     * Sends three independent requests: project detail, merchant info for suppid, and the first
     * comment page. Each answer is handled by its own show callback, so none of them waits for
     * another.
     */
    private void getDetailData(String id){
        HomeProjectDetailInput input = new HomeProjectDetailInput(id);
        BaseInputBean bean = new BaseInputBean(input);
        homeProjectDetailPresenter.getHomeProjectDetail(bean);
        MerchantInput merchantInput = new MerchantInput(suppid);
        homeProjectDetailPresenter.getMerchantInfo(new BaseInputBean(merchantInput));
        getCommentList();
    }

    @Override
    public void showHomeProjectDetailResult(ProjectDetailResult result) {
        // A null detail object shows an error toast and leaves the page as laid out.
        HomeProjectDetailBean detailBean = result.getObj();
        if (detailBean == null){
            showToast("数据请求失败");
            return;
        }
        GlideHelper.loadImage(mContext,iv_pic, ApiManager.IMG_DEFAULT_URL+detailBean.getImgUrl());
        tv_title.setText(detailBean.getName());
        tv_title.setTypeface(Typeface.DEFAULT);
        tv_des.setText(detailBean.getProjj());
        tv_des.setTypeface(Typeface.DEFAULT);
        // The tagline is framed with dashes, so a value X is shown as -X-.
        tv_content_title.setText("-"+detailBean.getProqm()+"-");
        tv_content.setText(detailBean.getTygs());
        tv_content2.setText(detailBean.getTyld());
        tv_content3.setText(detailBean.getHjjs());
        tv_sj_title.setText(detailBean.getSupplieName());
        // A missing file list ends the method here, after the text fields above have been filled.
        List<HomeProjectDetailBean.FilesBean> files = detailBean.getFiles();
        if (files == null)
            return;
        // For a list of one to six entries, shows and loads one content image per file, in list
        // order. An empty list, or one with more than six entries, matches no case, so no content
        // image is touched. Each URL is ApiManager.IMG_DEFAULT_URL followed by the file path.
        switch (files.size()){
            case 1:
                iv_content1.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext,iv_content1,ApiManager.IMG_DEFAULT_URL+files.get(0).getPath());
                break;
            case 2:
                iv_content1.setVisibility(View.VISIBLE);
                iv_content2.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext,iv_content1,ApiManager.IMG_DEFAULT_URL+files.get(0).getPath());
                GlideHelper.loadImage(mContext,iv_content2,ApiManager.IMG_DEFAULT_URL+files.get(1).getPath());
                break;
            case 3:
                iv_content1.setVisibility(View.VISIBLE);
                iv_content2.setVisibility(View.VISIBLE);
                iv_content3.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext,iv_content1,ApiManager.IMG_DEFAULT_URL+files.get(0).getPath());
                GlideHelper.loadImage(mContext,iv_content2,ApiManager.IMG_DEFAULT_URL+files.get(1).getPath());
                GlideHelper.loadImage(mContext,iv_content3,ApiManager.IMG_DEFAULT_URL+files.get(2).getPath());
                break;
            case 4:
                iv_content1.setVisibility(View.VISIBLE);
                iv_content2.setVisibility(View.VISIBLE);
                iv_content3.setVisibility(View.VISIBLE);
                iv_content4.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext,iv_content1,ApiManager.IMG_DEFAULT_URL+files.get(0).getPath());
                GlideHelper.loadImage(mContext,iv_content2,ApiManager.IMG_DEFAULT_URL+files.get(1).getPath());
                GlideHelper.loadImage(mContext,iv_content3,ApiManager.IMG_DEFAULT_URL+files.get(2).getPath());
                GlideHelper.loadImage(mContext,iv_content4,ApiManager.IMG_DEFAULT_URL+files.get(3).getPath());
                break;
            case 5:
                iv_content1.setVisibility(View.VISIBLE);
                iv_content2.setVisibility(View.VISIBLE);
                iv_content3.setVisibility(View.VISIBLE);
                iv_content4.setVisibility(View.VISIBLE);
                iv_content5.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext,iv_content1,ApiManager.IMG_DEFAULT_URL+files.get(0).getPath());
                GlideHelper.loadImage(mContext,iv_content2,ApiManager.IMG_DEFAULT_URL+files.get(1).getPath());
                GlideHelper.loadImage(mContext,iv_content3,ApiManager.IMG_DEFAULT_URL+files.get(2).getPath());
                GlideHelper.loadImage(mContext,iv_content4,ApiManager.IMG_DEFAULT_URL+files.get(3).getPath());
                GlideHelper.loadImage(mContext,iv_content5,ApiManager.IMG_DEFAULT_URL+files.get(4).getPath());
                break;
            case 6:
                iv_content1.setVisibility(View.VISIBLE);
                iv_content2.setVisibility(View.VISIBLE);
                iv_content3.setVisibility(View.VISIBLE);
                iv_content4.setVisibility(View.VISIBLE);
                iv_content5.setVisibility(View.VISIBLE);
                iv_content6.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext,iv_content1,ApiManager.IMG_DEFAULT_URL+files.get(0).getPath());
                GlideHelper.loadImage(mContext,iv_content2,ApiManager.IMG_DEFAULT_URL+files.get(1).getPath());
                GlideHelper.loadImage(mContext,iv_content3,ApiManager.IMG_DEFAULT_URL+files.get(2).getPath());
                GlideHelper.loadImage(mContext,iv_content4,ApiManager.IMG_DEFAULT_URL+files.get(3).getPath());
                GlideHelper.loadImage(mContext,iv_content5,ApiManager.IMG_DEFAULT_URL+files.get(4).getPath());
                GlideHelper.loadImage(mContext,iv_content6,ApiManager.IMG_DEFAULT_URL+files.get(5).getPath());
                break;
        }
    }

    @Override
    public void showMerchantInfoResult(MerchantBean data) {
        // Phone and address replace the views' text only when non-empty; otherwise the text from
        // the layout stays.
        if (!TextUtils.isEmpty(data.getPhone())){
            tv_phone.setText(data.getPhone());
        }
        if (!TextUtils.isEmpty(data.getSlocation())){
            tv_address.setText(data.getSlocation());
        }

    }

    @Override
    public void showCommentListResult(PageResult<CommentBean> result) {
        List<CommentBean> list = result.getData();
        // A non-empty page goes to the adapter and the list is shown; an empty page hides the list
        // and shows the no-comment text instead.
        if (list.size()>0){
            mAdapter.loadData(list);
            tvNoComment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddStarResult(String result) {
        showToast("点赞成功");
    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("添加评论成功");
        // Reloads the first page so the new comment appears.
        getCommentList();
    }

    private void getCommentList(){
        // Asks for page "1" with Conts.DEFAULT_SIZE entries, keyed by the project id; nothing here
        // asks for later pages.
        CommentInput input = new CommentInput(String.valueOf(data.getId()),"1",String.valueOf(Conts.DEFAULT_SIZE));
        BaseInputBean bean = new BaseInputBean(input);
        commentPresenter.getCommentList(bean);
    }

    /**
     * Posts the typed comment for the current user on this project; the View argument is not used.
     */
    public void addComment(View view){
        String comment = etComment.getText().toString();
        // Empty input sends nothing and leaves the keyboard and the comment bar as they are.
        if (TextUtils.isEmpty(comment)){
            return;
        }
        // The text is read before the box is cleared, then the bar is hidden and the keyboard
        // closed. The request is sent last, and showAddCommentResult reloads the list.
        ll_comment.setVisibility(View.GONE);
        etComment.getText().clear();
        KeyboardUtil.closeKeyboard(this);
        AddProjectCommentInput input = new AddProjectCommentInput(DataUtil.getUserId(),String.valueOf(data.getId()),comment);
        BaseInputBean bean = new BaseInputBean(input);
        commentPresenter.addComment(bean);
    }

    public void showEtComment(View view){
        // Opening the keyboard shrinks rl_root, and the global layout listener responds by showing
        // the comment bar.
        KeyboardUtil.openKeyboard(mContext,etComment);
    }

    /**
     * ButterKnife routes these four ids here; the report and collect branches act on the project
     * taken from the Intent.
     */
    @OnClick({R.id.iv_back,R.id.iv_alert,R.id.btn_collect,R.id.btn_buy})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_alert:
                // The report screen gets type "project" and this project's id as text.
                startActivity(new Intent(mContext,ReportActivity.class).putExtra("type", "project").putExtra("id", String.valueOf(data.getId())));
                break;
            case R.id.btn_buy:
                showBuyDialog();
                break;
            case R.id.btn_collect:
                // Sends the current user id and the project id through the detail presenter.
                ProjectCollectInput input = new ProjectCollectInput(DataUtil.getUserId(), String.valueOf(data.getId()));
                homeProjectDetailPresenter.addCollect(new BaseInputBean(input));
                break;
        }
    }

    /**
     * Shows the payment dialog with an empty tag; no project data is passed to it.
     */
    private void showBuyDialog(){
        PayDialogFragment fragment = new PayDialogFragment();
        fragment.show(getSupportFragmentManager(),"");
    }

}
