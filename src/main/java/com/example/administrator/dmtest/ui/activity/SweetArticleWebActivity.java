/*
 * Shows one article passed in the intent extra "item", with its header image, author, title,
 * signature, like and comment counts, rich-text body and its comment list. From this screen the
 * user can like the article, like a comment, post a comment, or open a report screen from a bubble
 * menu. initData builds two presenters that report back through the show* callbacks. It also wires
 * the scroll and layout listeners that show and hide the bottom bar and the comment input row.
 * After a comment is posted, showAddCommentResult calls getCommentList again so the list reloads.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddCommentStarInput;
import com.example.administrator.dmtest.bean.AddProjectCommentInput;
import com.example.administrator.dmtest.bean.ArticleCommentInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.CommentBean;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.AddArticleStarContract;
import com.example.administrator.dmtest.mvp.contract.ArticleCommentContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticleStarPresenter;
import com.example.administrator.dmtest.mvp.presenter.ArticleCommentPresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.HeadZoomScrollView;
import com.example.administrator.dmtest.widget.SoftHideKeyBoardUtil;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Implements both view contracts so that the comment presenter and the article-like presenter can
 * each call back into this one screen.
 */
public class SweetArticleWebActivity extends BaseActivity implements ArticleCommentContract.View,
        AddArticleStarContract.View{

    @BindView(R.id.iv_bg) ImageView iv_bg;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_share) TextView tv_share;
    @BindView(R.id.tv_des) TextView tv_des;
    @BindView(R.id.iv_icon) ImageView iv_icon;
    @BindView(R.id.tv_like) TextView tv_like;
    @BindView(R.id.tv_message) TextView tv_message;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_no_comment) TextView tvNoComment;
    @BindView(R.id.scroll_view) HeadZoomScrollView scrollView;
    @BindView(R.id.rl_bottom) RelativeLayout rl_bottom;
    @BindView(R.id.ll_comment) LinearLayout ll_comment;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.ll_root) LinearLayout ll_root;
    @BindView(R.id.iv_menu) ImageView iv_menu;
    @BindView(R.id.richText) TextView richText;

    /**
     * Read from the intent in initData. Its id is used when liking the article and when posting a
     * comment.
     */
    private ArticleDetailBean article;
    /**
     * Sent as the owner id (oid) of the comment list request and as the "id" extra for the report
     * screen.
     */
    private String articleId;
    private CommentAdapter mAdapter;
    private ArticleCommentPresenter articleCommentPresenter;
    private AddArticleStarPresenter addArticleStarPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_article_web);
    }

    /**
     * View.OnScrollChangeListener, used below, needs API level M; on older devices the bottom bar
     * does not fade while scrolling.
     */
    @Override
    protected void initData() {
        // Sets up the RichText cache directory before the body is rendered below.
        RichText.initCacheDir(mContext);
        article = (ArticleDetailBean) getIntent().getSerializableExtra("item");
        // With no article, everything below is skipped: no presenters, no adapter and no
        // listeners.
        if (article == null) return;
        articleCommentPresenter=new ArticleCommentPresenter(this,CommentModel.newInstance());
        addPresenter(articleCommentPresenter);
        addPresenter(addArticleStarPresenter=new AddArticleStarPresenter(this, ArticleModel.newInstance()));
        // articleId must be assigned before getCommentList, which sends it as the owner id of the
        // comments.
        articleId = article.getId();
        getCommentList();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter=new CommentAdapter(mContext));
        // The like goes to the clicked comment's id, not the article's.
        mAdapter.setOnItemClickListener(comment -> {
            AddCommentStarInput input = new AddCommentStarInput(DataUtil.getUserId(), comment.getId());
            BaseInputBean baseInput = new BaseInputBean(input);
            articleCommentPresenter.addStar(baseInput);
        });
        UserBean user = article.getUser();
        // A missing author skips the whole header, body and listener setup, while the comment
        // request above has already been sent.
        if (user==null) {
            return;
        }
        tv_share.setText(user.getNname());
        tv_title.setText(article.getTitle());
        tv_des.setText(article.getWzqm());
        tv_like.setText(article.getDzcount());
        tv_message.setText(article.getPlcount());
        // The background image becomes the zoom target of the HeadZoomScrollView.
        scrollView.setZoomView(iv_bg);
        GlideHelper.loadImage(mContext,iv_bg,article.getFmtp());
        GlideHelper.loadCircleImage(mContext,iv_icon,user.getHeadurl());
        Logger.d(article.getDetial());

        // The detail string is parsed as rich text and rendered into a plain TextView.
        RichText.from(article.getDetial()).into(richText);

        // Growing scrollY hides the bottom bar and shrinking scrollY shows it again. For example,
        // going from 200 to 260 hides it, then 260 to 240 shows it. The visibility checks make a
        // fade start only on a real change, not on every scroll event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY>oldScrollY){//向下滑动
                    Logger.d("下滑");
                    if (rl_bottom.getVisibility()==View.VISIBLE) {
                        Fade fade=new Fade();
                        TransitionManager.beginDelayedTransition(rl_bottom,fade);
                        rl_bottom.setVisibility(View.GONE);
                    }
                }
                if(scrollY<oldScrollY){ //向上滑动
                    Logger.d("上滑");
                    if (rl_bottom.getVisibility()==View.GONE) {
                        Fade fade=new Fade();
                        TransitionManager.beginDelayedTransition(rl_bottom,fade);
                        rl_bottom.setVisibility(View.VISIBLE);
                    }
                }
                if(scrollY==0){
                    Logger.d("滑倒顶部");
                }
            }
        });

        // Runs on every layout pass. When the root view is more than 100 px taller than ll_root,
        // the keyboard is taken as open and the comment input row is shown. For example, 1920 −
        // 1100 = 820 shows it, while 1920 − 1920 = 0 hides it.
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = ll_root.getRootView().getHeight() - ll_root.getHeight();
                if (heightDiff > 100) { //键盘弹出
                    ll_comment.setVisibility(View.VISIBLE);
                }else {
                    ll_comment.setVisibility(View.GONE);
                }
            }
        });

        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected boolean setStatusBarTranslate() {
        return true;
    }

    private void getCommentList() {
        // Always asks for page "1" with Conts.DEFAULT_SIZE items, so a reload after posting
        // fetches only the first page.
        ArticleCommentInput articleCommentInput=new ArticleCommentInput("1",String.valueOf(Conts.DEFAULT_SIZE));
        articleCommentInput.setOid(articleId);
        BaseInputBean bean = new BaseInputBean(articleCommentInput);
        articleCommentPresenter.getCommentList(bean);
    }

    @Override
    public void showCommentListResult(PageResult<CommentBean> result) {
        List<CommentBean> list = result.getData();
        // With an empty result the adapter is not updated, so items loaded earlier stay in it
        // while the list is hidden behind the placeholder.
        if (list.size()>0) {
            mAdapter.loadData(list);
            tvNoComment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddStarResult(String msg) {
        // The server message is ignored and a fixed toast is shown.
        showToast("评论点赞成功");
    }

    @Override
    public void showAddCommentResult(String msg) {
        showToast("添加评论成功");
        getCommentList();//刷新评论列表
    }

    @OnClick({R.id.tv_like, R.id.tv_message, R.id.iv_back,R.id.iv_menu,R.id.tv_send})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenu(iv_menu);
                break;
            case R.id.tv_like:
                addStar();
                break;
            // Opening the keyboard on etComment shrinks ll_root, and the global layout listener
            // then reveals the comment input row.
            case R.id.tv_message:
                KeyboardUtil.openKeyboard(mContext,etComment);
                break;
            case R.id.tv_send:
                addComment();
                break;
        }
    }

    /**
     * Builds a bubble popup with its arrow pointing down at the anchor view, offset by 20, which
     * closes on any touch. Tapping its text closes it and opens ReportActivity with type "article"
     * and this article's id.
     */
    private void showMenu(View view) {
        // inflating popup layout
        View popupLayout = LayoutInflater.from(this)
                .inflate(R.layout.simple_text_bubble, null);
        BubbleTextView popupTextView = popupLayout.findViewById(R.id.tv_message);
        // create PopupWindow
        BubblePopupWindow popupWindow = new BubblePopupWindow(popupLayout, popupTextView);
        popupWindow.setCancelOnTouch(true);
        popupWindow.setCancelOnTouchOutside(true);
        popupWindow.showArrowTo(view, BubbleStyle.ArrowDirection.Down, 20);

        popupTextView.setOnClickListener(v -> {
            popupWindow.dismiss();
            startActivity(new Intent(mContext,ReportActivity.class).putExtra("type", "article").putExtra("id", articleId));
        });
    }

    /**
     * Likes the article itself.
     */
    private void addStar() {
        // Uses the same input type as a comment like, but with the article's id, and sends it
        // through the article-star presenter so that the result arrives in
        // showAddArticleStarResult.
        AddCommentStarInput addCommentStarInput=new AddCommentStarInput(DataUtil.getUserId(),article.getId());
        BaseInputBean bean = new BaseInputBean(addCommentStarInput);
        addArticleStarPresenter.addArticleStar(bean);
    }

    public void addComment() {
        // The text is captured before the field is cleared below. Clearing it first would send an
        // empty comment.
        String replyText = etComment.getText().toString();
        if (TextUtils.isEmpty(replyText)) return;
        // Hides the input row and the keyboard before the request goes out. Text that is empty
        // after reading is dropped with no request.
        ll_comment.setVisibility(View.GONE);
        etComment.getText().clear();
        KeyboardUtil.closeKeyboard(this);//收起键盘
        AddProjectCommentInput input = new AddProjectCommentInput(DataUtil.getUserId(),article.getId(), replyText);
        BaseInputBean baseInputBean = new BaseInputBean(input);
        articleCommentPresenter.addComment(baseInputBean);
    }

    @Override
    public void showAddArticleStarResult(String msg) {
        showToast("文章点赞成功");
        // Only the icon switches to red; the like count in tv_like is not changed here.
        Drawable drawable= getResources().getDrawable(R.drawable.ic_like_red);
        tv_like.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
}
