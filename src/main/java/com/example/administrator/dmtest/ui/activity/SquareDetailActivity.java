/*
 * Shows one square post passed in the intent as "item" and lets the user like it, comment on it,
 * star a comment, open a more-options dialog or share it, while paging through its comments.
 * initData fills the header from the post and calls autoRefresh, which reaches onRefresh and then
 * getData. SquarePresenter answers through showGetSquareDetailResult, which fills the comment
 * adapter, advances pageNum and calls hideProgress. Those steps share loadType and pageNum, so
 * each load sets loadType before getData runs. Like, comment and star requests go through
 * SquareDealPresenter, and a successful comment starts another refresh.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ShowImageAdapter;
import com.example.administrator.dmtest.adapter.SquareCommentAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareCommentInput;
import com.example.administrator.dmtest.bean.AddSquareCommentStarInput;
import com.example.administrator.dmtest.bean.AddSquareLikeInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareCommentBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;
import com.example.administrator.dmtest.bean.SquareDetailInput;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 心情详情
 */

public class SquareDetailActivity extends BaseActivity implements SquareContract.View, OnRefreshLoadMoreListener, SquareDealContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_text)
    TextView tv_comment_text;
    @BindView(R.id.ll_comment_list)
    LinearLayout ll_comment_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.fb_like)
    FloatingActionButton fb_like;
    /**
     * Holds the last text taken from et_comment by addComment; it is sent as the comment body.
     */
    private String commentStr;
    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerView_pic;
    /**
     * Next comment page to request. onRefresh resets it to 1 and each detail result adds one, so
     * after a refresh of page 1 a later load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Conts.LOAD_TYPE.REFRESH or LOAD_MORE. The value decides whether results replace the
     * list and which indicator is finished. The starting value of 0 takes the load-more path.
     */
    private int loadType;
    private SquarePresenter squarePresenter;
    private SquareDealPresenter squareDealPresenter;

    private SquareCommentAdapter mAdapter;
    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Post read from the intent extra "item". The like handler changes its likes and num strings
     * in place, and its id goes into every request.
     */
    private SquareBean item;
    /**
     * Request code that toCollect passes to startActivityForResult.
     */
    private static final int PICK_COLLECT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_detail);
    }

    @Override
    protected void initData() {

        // Both presenters report to this activity as their view, each built from
        // SquareModel.newInstance(); addPresenter hands them to BaseActivity.
        addPresenter(squarePresenter = new SquarePresenter(this, SquareModel.newInstance()));
        addPresenter(squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance()));
        // Only pull-to-refresh is enabled here. The listener is set before autoRefresh below so
        // that the automatic refresh reaches onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SquareCommentAdapter(mContext));
        setTitle("心情详情");
        // A null item leaves the header empty and skips the automatic refresh, so no comment
        // request is made.
        item = (SquareBean) getIntent().getSerializableExtra("item");
        if (item != null) {
            tvName.setText(item.nname);
            tvContent.setText(item.content);
            tvDate.setText(TimeUtils.getSquareTime(item.create_time));
            GlideHelper.loadCircleImage(mContext, ivIcon, item.headurl);//加载个人头像
            refreshLayout.autoRefresh();//自动加载
            // likes is compared as a string, so anything other than "0" counts as liked. A null
            // likes would throw here.
            if (!item.likes.equals("0")) {//点赞
                setIcon(tv_like, R.drawable.ic_add_star);
            } else {
                setIcon(tv_like, R.drawable.ic_add_star_befor);
            }
            // A like count of "0" shows as blank rather than as a zero.
            if (!item.num.equals("0")) {//点赞数
                tv_like.setText(item.num);
            } else {
                tv_like.setText("");
            }
            String commentNum = item.commentNum;
            // A missing or zero comment count leaves tv_message at its layout text.
            if (!TextUtils.isEmpty(commentNum) && !commentNum.equals("0")) {
                tv_message.setText(commentNum);//评论数
            }

            if (!TextUtils.isEmpty(item.img)) {//加载图片
                String url = item.img;
                recyclerView_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                ShowImageAdapter adapter = new ShowImageAdapter(mContext);
                recyclerView_pic.setAdapter(adapter);
                // Several URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two
                // grid cells. A single URL is added alone with insertFirst.
                if (url.contains(",")) {
                    adapter.loadData(Arrays.asList(url.split(",")));
                } else {
                    adapter.insertFirst(url);
                }
            }
        }

        // Tapping a comment stars it by sending that comment's id with the current user id; the
        // reply arrives in showAddStarResult.
        mAdapter.setOnItemClickListener(bean -> squareDealPresenter.addStar(new AddSquareCommentStarInput(bean.id, DataUtil.getUserId())));
    }

    /**
     * Sets the image of the floating like button fb_like to iconRes.
     */
    private void setIcon(TextView tv_like, int iconRes) {
        fb_like.setImageDrawable(getDrawable(iconRes));
    }

    /**
     * One handler serves all four bound buttons, and the view id picks the action.
     */
    @OnClick({R.id.fb_share, R.id.fb_like, R.id.iv_bottom, R.id.iv_comment})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.fb_like://点赞
                addLike();
                break;
            case R.id.iv_bottom://进入更多
                openDialog();
                break;
            case R.id.iv_comment://评论
                addComment();
                break;
            case R.id.fb_share://转发
                showShare();
                break;
            default:
                break;
        }
    }

    /**
     * Shows SquareDialogFragment with the current post stored under the argument key "item".
     */
    private void openDialog() {
        SquareDialogFragment dialog = new SquareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "");

    }

    /**
     * Opens SquareCollectActivity with the post id as "item"; its result comes back under request
     * code PICK_COLLECT.
     */
    private void toCollect() {
        Intent i = new Intent(mContext, SquareCollectActivity.class);
        i.putExtra("item", item.id);
        startActivityForResult(i, PICK_COLLECT);
    }

    /**
     * Configures the share SDK's one-key share panel with a fixed title, text and comment, then
     * shows it.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("广场");
        // 标题链接
        oks.setTitleUrl("http://www.share.example");
        // 分享文本
        oks.setText("广场");
        // 分享链接
        oks.setUrl("http://www.share.example");
        // 分享评论
        oks.setComment("测试你喜欢的民宿");
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Toggles the like locally before the server answers. With likes "0" and num "5" the post
     * becomes likes "1" and num "6", and pressing again restores "0" and "5". num must be an
     * integer string or parseInt throws. The request is sent either way, and showAddLikeResult
     * does nothing with the reply.
     */
    private void addLike() {
        if (item.likes.equals("0")) {//未点赞
            setIcon(tv_like, R.drawable.ic_add_star);
            item.likes = "1";
            item.num = String.valueOf(Integer.parseInt(item.num) + 1);
        } else {
            item.likes = "0";
            item.num = String.valueOf(Integer.parseInt(item.num) - 1);
            setIcon(tv_like, R.drawable.ic_add_star_befor);
        }
        tv_like.setText(item.num);
        squareDealPresenter.addLike(new AddSquareLikeInput(item.id, DataUtil.getUserId()));
    }

    private void addComment() {
        commentStr = et_comment.getText().toString();
        // An empty box stops here with a toast, and nothing is cleared or sent.
        if (TextUtils.isEmpty(commentStr)) {
            showToast("请填写评论");
            return;
        }
        KeyboardUtil.closeKeyboard(SquareDetailActivity.this);
        // The field is cleared before the request is sent, so afterwards the text remains only in
        // commentStr.
        et_comment.getText().clear();
        squareDealPresenter.addComment(new AddSquareCommentInput(item.id, DataUtil.getUserId(), commentStr));
    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> result) {

    }

    @Override
    public void showGetSquareDetailResult(SquareDetailBean detail) {
        // A null detail returns before hideProgress, so the refresh or load-more indicator is not
        // finished here.
        if (detail == null) {
            return;
        }
        List<SquareCommentBean> data = detail.commentList;
        // A refresh replaces the list; any other loadType inserts the new page into the existing
        // items.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {//刷新
            mAdapter.loadData(data);
        } else {
            mAdapter.insertData(mAdapter.getItemCount() - 1, data);
        }
        // Advanced after every delivered page, including an empty one.
        pageNum++;
        hideProgress();
    }

    @Override
    public void showAddSquareResult(AddResult result) {

    }

    @Override
    public void showDeleteResult(String result) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty-comments text when the adapter has no items and the list container
        // otherwise; the two are always opposite.
        tv_comment_text.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        ll_comment_list.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // Finishes the indicator that matches the load that was last started.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {//刷新
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;//加载更多
        getData();
    }

    private void getData() {
        // Requests page pageNum of this post's comments for the current user; item must be
        // non-null.
        squarePresenter.getSquareDetailList(new SquareDetailInput(pageNum, item.id, DataUtil.getUserId()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;//刷新
        // Back to page 1, so a refresh always reloads from the start.
        pageNum = 1;
        getData();
    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        // Reloads from page 1 through onRefresh so that the new comment appears.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAddLikeResult(String result) {
    }

    @Override
    public void showAddStarResult(String result) {
        showToast("点赞成功");
    }

}
