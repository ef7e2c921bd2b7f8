/*
 * Shows a paged, pull-to-refresh list of articles of one type, taken from the launching intent's
 * "type" extra, and opens a tapped article in SweetArticleWebActivity. initData wires up the
 * presenter, the list and the refresh layout, and then autoRefresh triggers onRefresh. onRefresh
 * and onLoadMore send page requests through ZoneArticlePresenter, which answers in
 * showZoneArticleByIdResult. The request side and the result side share pageNum and loadType.
 * loadType records which kind of request was sent last, so the result handler and hideProgress
 * know whether to replace or append and which spinner to stop.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ZoneArticleAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.ZoneArticlePresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ZoneArticleTypeActivity extends BaseActivity implements ZoneArticleContract.View, OnRefreshLoadMoreListener {

    /**
     * The two values only need to differ from each other; loadType is compared against them to
     * tell a refresh from a load-more.
     */
    private static final int LOAD_REFRESH = 144;
    private static final int LOAD_MORE = 128;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private ZoneArticleAdapter mAdapter;
    private ZoneArticlePresenter zoneArticlePresenter;

    /**
     * Next page to request: onRefresh sets it to 1, and each result raises it by one, so it is 2
     * once the first page has arrived.
     */
    private int pageNum;

    private String type;

    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_article_type);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        setStatusBarColor(R.color.white);
        zoneArticlePresenter = new ZoneArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(zoneArticlePresenter);
        // Load-more stays off until a result shows there are more pages. The listener is attached
        // before autoRefresh so that the automatic refresh reaches onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new ZoneArticleAdapter(mContext));
        refreshLayout.autoRefresh();
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The clicked item travels to the web page as a Serializable extra under the key
                // "item".
                ArticleDetailBean item = mAdapter.getItem(position);
                Intent intent = new Intent(mContext, SweetArticleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showZoneArticleByIdResult(PageResult<ArticleDetailBean> result) {
        if (loadType == LOAD_REFRESH) {
            // A refresh replaces the whole list with page one.
            mAdapter.loadData(result.getData());
        } else {
            // A load-more passes getItemCount() - 1 as the insertion index for the new page's
            // items.
            mAdapter.insertData(mAdapter.getItemCount() - 1, result.getData());
        }
        // Example with totalPage 2: after the refresh pageNum is 2 and load-more stays on. After
        // the next result it is 3 and load-more turns off.
        pageNum++;
        refreshLayout.setEnableLoadMore(result.totalPage >= pageNum);
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows whenever the adapter reports one item or fewer, and it is rechecked
        // on every call.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 1 ? View.GONE : View.VISIBLE);
        // Stops whichever spinner matches the kind of the last request.
        if (loadType == LOAD_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = LOAD_MORE;
        // Requests page pageNum, which the previous result already moved one past the last loaded
        // page, with Conts.DEFAULT_SIZE rows.
        ArticleIdInput articleIdInput = new ArticleIdInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), type);
        BaseInputBean baseInputBean = new BaseInputBean(articleIdInput);
        zoneArticlePresenter.getZoneArticleById(baseInputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = LOAD_REFRESH;
        // Resets to the first page so that a later load-more continues from page 2.
        pageNum = 1;
        ArticleIdInput articleIdInput = new ArticleIdInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), type);
        BaseInputBean baseInputBean = new BaseInputBean(articleIdInput);
        zoneArticlePresenter.getZoneArticleById(baseInputBean);
    }
}
