/*
 * Shows a topic passed in the intent as "item", with its intro text, cover image and a list of its
 * articles; tapping an article opens SweetArticleWebActivity. initData fills the header and
 * requests the first page through SweetArticlePresenter. The presenter answers through
 * showSweetArticleDetailResult, which replaces the adapter's data. tv_comit is visible only when
 * the topic's state is 1.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SweetArticleDetailAdapter;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.bean.SweetArticleDetailInput;
import com.example.administrator.dmtest.mvp.contract.SweetArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.SweetArticlePresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.RecycleViewDivider;
import com.zgg.commonlibrary.glide.GlideHelper;

public class SweetArticleDetailActivity extends BaseActivity implements SweetArticleContract.View {

    @BindView(R.id.tv_comit)
    TextView tv_comit;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SweetArticlePresenter sweetArticlePresenter;
    private SweetArticleDetailAdapter adapter;
    /**
     * intent and topic are package-visible fields, each set once in initData.
     */
    Intent intent;
    SweetArticleBean topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_article_detail);
    }

    @Override
    protected void initData() {
        sweetArticlePresenter = new SweetArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(sweetArticlePresenter);
        intent = getIntent();
        topic = (SweetArticleBean) intent.getSerializableExtra("item");
        // Without a topic nothing else is set up: no adapter, no click listener and no request.
        if (topic==null)return;
        tvContent.setText(topic.getZtjj());
        // The cover path from getZtfm is appended to ApiManager.IMG_DEFAULT_URL to form the image
        // address.
        GlideHelper.loadImage(mContext,iv_bg,ApiManager.IMG_DEFAULT_URL+topic.getZtfm());
        tv_comit.setVisibility(topic.getState()==1?View.VISIBLE:View.GONE);
         adapter = new SweetArticleDetailAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the list scrolls with its enclosing container instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,1,getResources().getColor(R.color.divider_1)));
        // Asks for page "1" with Conts.DEFAULT_SIZE items, both passed as strings, for this
        // topic's id, wrapped in BaseInputBean for the presenter.
        SweetArticleDetailInput input = new SweetArticleDetailInput("1",String.valueOf(Conts.DEFAULT_SIZE));
        input.setZtid(topic.getId());
        BaseInputBean inputBean = new BaseInputBean(input);
        sweetArticlePresenter.getSweetArticleDetail(inputBean);

        // The clicked article is passed on as a Serializable extra under "item".
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                ArticleDetailBean item =adapter.getItem(position);
                Intent intent = new Intent(mContext,SweetArticleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void showSweetArticleResult(PageResult<SweetArticleBean> result) {

    }

    @Override
    public void showSweetArticleDetailResult(PageResult<ArticleDetailBean> result) {
        // A null result keeps the current list; otherwise the page's data replaces it.
        if (result == null)return;
        adapter.loadData(result.getData());
    }

    @Override
    protected boolean setStatusBarTranslate() {
        return true;
    }
}
