/*
 * initData builds the list and calls autoRefresh, which leads to onRefresh. onRefresh and
 * onLoadMore set the refresh flag and call getData, and the page comes back in showHomeMoreResult.
 * The refresh flag decides whether that page replaces or extends the rows and which animation
 * hideProgress ends. showToast also goes through hideProgress, so a toast stops the spinner too.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeMoreAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeMoreInputBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeMorePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 更多商家: the merchants of the "type" category in the stored city, paged; a row opens the merchant.
 */
public class HomeMoreActivity extends BaseActivity implements HomeMoreContract.View, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private HomeMoreAdapter mAdapter;
    private HomeMorePresenter homeMorePresenter;
    private int type;
    /**
     * Next page to ask for. onRefresh resets it to 1, and only an arriving page advances it, so a
     * request that never reaches showHomeMoreResult leaves it unchanged and the next load asks for
     * the same page.
     */
    private int pageNum = 1;
    /**
     * True while the latest request was a refresh; read both when the page arrives and in
     * hideProgress.
     */
    private boolean refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        setTitle(DataUtil.getCityName() + " · 更多商家");
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        homeMorePresenter = new HomeMorePresenter(this, ProjectModel.newInstance());
        addPresenter(homeMorePresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new HomeMoreAdapter(mContext));
        mAdapter.setOnItemViewClickListener((view, position) -> {
            Intent intent = new Intent(mContext, HomeMoreDetailActivity.class);
            // HomeMoreDetailActivity reads this back with getSerializableExtra and casts it to
            // HomeMoreResultBean.
            intent.putExtra("item", mAdapter.getItem(position));
            startActivity(intent);
        });
        // Kept off until a first page reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void getData() {
        // Every parameter goes out as a string, the page number included.
        HomeMoreInputBean inputBean = new HomeMoreInputBean(DataUtil.getCityCode(), String.valueOf(type), String.valueOf(pageNum));
        homeMorePresenter.getHomeMore(new BaseInputBean(inputBean));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh = true;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refresh = false;
        getData();
    }

    @Override
    public void showHomeMoreResult(PageResult<HomeMoreResultBean> result) {
        if (refresh) {
            mAdapter.loadData(result.getData());
        } else {
            mAdapter.insertData(mAdapter.getItemCount(), result.getData());
        }
        // Checked before pageNum advances. With totalPage 3, page 1 gives 3 > 1 and keeps load
        // more on; page 3 gives 3 > 3, which turns it off.
        refreshLayout.setEnableLoadMore(result.totalPage > pageNum);
        pageNum++;
        hideProgress();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Ends whichever animation the last request started, chosen by the refresh flag.
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
