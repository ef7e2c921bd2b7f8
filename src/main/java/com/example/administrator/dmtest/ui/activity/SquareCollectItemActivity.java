/*
 * initData calls autoRefresh, which leads to onRefresh. onRefresh and onLoadMore record loadType
 * and call getData, which asks SquarePresenter.getCollectSquareList for pageNum with the user id
 * and the "id" extra. The page returns in showGetSquareListResult. loadType picks whether that
 * page replaces or extends the rows and which animation hideProgress ends.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.GetCollectSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The squares of the collection named by the extras "id" and "title", newest added first.
 */
public class SquareCollectItemActivity extends BaseActivity implements OnRefreshLoadMoreListener, SquareContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private SquarePresenter squarePresenter;
    private SquareAdapter mAdapter;
    /**
     * Next page to request; onRefresh resets it to 1 and each arriving page moves it on.
     */
    private int pageNum = 1;
    // Conts.LOAD_TYPE.REFRESH or LOAD_MORE
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_collect_item);
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        // Off until a first page shows that a later one exists.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SquareAdapter(mContext));
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        // getStringExtra gives null when "id" is absent, and that null is sent as the collection
        // id.
        squarePresenter.getCollectSquareList(new GetCollectSquareInput(pageNum, DataUtil.getUserId(), getIntent().getStringExtra("id")));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and load more share getData; only pageNum and loadType differ.
        loadType = Conts.LOAD_TYPE.REFRESH;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        getData();
    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> result) {
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            mAdapter.loadData(result.getData());
        } else {
            // Appended after the rows already shown.
            mAdapter.insertData(mAdapter.getItemCount(), result.getData());
        }
        pageNum++;
        // pageNum has already moved on. With totalPage 2, page 1 leaves pageNum at 2 and 2 >= 2
        // keeps load more on; page 2 leaves it at 3, and 2 >= 3 turns it off.
        refreshLayout.setEnableLoadMore(result.totalPage >= pageNum);
    }

    @Override
    public void showGetSquareDetailResult(SquareDetailBean squareDetailBean) {

    }

    @Override
    public void showAddSquareResult(AddResult addResult) {

    }
}
