/*
 * Shows the user's collections in a two-column grid and opens the item screen for a tapped one.
 * Loading follows a refresh cycle: onRefresh resets the page and asks the presenter, and
 * showGetSquareCollectListResult fills the adapter, advances pageNum and calls hideProgress.
 * hideProgress then toggles the empty view and stops the spinner. The back button closes the
 * screen, and the add button opens AddSquareCollectActivity without waiting for a result.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareCollectManageAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.GetSquareCollectInput;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.example.administrator.dmtest.mvp.contract.SquareCollectContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquareCollectPresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SquareCollectManageActivity extends BaseActivity implements OnRefreshLoadMoreListener, SquareCollectContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private SquareCollectPresenter squareCollectPresenter;
    /**
     * Next page to request: reset to 1 by onRefresh and incremented after each delivered page.
     */
    private int pageNum = 1;
    /**
     * Never assigned in this class, so list requests carry null here.
     */
    private String squareId;
    private SquareCollectManageAdapter mAdapter;
    private String collectionId;
    // Conts.LOAD_TYPE.REFRESH or LOAD_MORE
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_collect_manage);
    }

    @Override
    protected void initData() {

        squareCollectPresenter = new SquareCollectPresenter(SquareCollectManageActivity.this, SquareModel.newInstance());
        addPresenter(squareCollectPresenter);
        // Pulling up does not reach onLoadMore while this stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter = new SquareCollectManageAdapter(mContext));
        // Triggers onRefresh, which sets loadType REFRESH and page 1 first. The adapter above must
        // already be attached for hideProgress.
        refreshLayout.autoRefresh();
        // The tapped position is read from the adapter at click time, so it matches the currently
        // loaded data.
        mAdapter.setOnItemViewClickListener((view, position) -> {
            // Opens the item screen with the tapped collection's id and title.
            startActivity(new Intent(mContext, SquareCollectItemActivity.class)
                    .putExtra("id", mAdapter.getItem(position).id).putExtra("title", mAdapter.getItem(position).title));
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_add})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Started with plain startActivity, so no result comes back to this screen.
                startActivity(new Intent(mContext, AddSquareCollectActivity.class));
                break;

        }
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view appears when the adapter has no items.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Only REFRESH finishes a refresh. Every other value, including the initial 0, finishes a
        // load-more.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        getData();
    }

    private void getData() {
        // The list request uses the current page, the user id from DataUtil and squareId.
        squareCollectPresenter.getSquareCollectList(new GetSquareCollectInput(pageNum, DataUtil.getUserId(), squareId));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        pageNum = 1;
        getData();
    }

    /**
     * Both add callbacks are required by SquareCollectContract.View; this screen sends no add
     * requests, so they stay empty.
     */
    @Override
    public void showAddSquareCollectResult(AddResult result) {

    }

    @Override
    public void showAddSquareToCollectResult(String result) {

    }

    @Override
    public void showGetSquareCollectListResult(PageResult<SquareCollectBean> result) {
        List<SquareCollectBean> data = result.getData();
        // A refresh replaces the grid contents; any other load type inserts the page into the
        // existing data.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            mAdapter.loadData(data);
        } else {
            mAdapter.insertData(mAdapter.getData().size() - 1, data);
        }
        // Advanced even for an empty page; after a refresh it is 2.
        pageNum++;
        hideProgress();
    }


}
