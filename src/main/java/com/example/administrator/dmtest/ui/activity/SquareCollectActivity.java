/*
 * Lets the user pick one of their collections and add a square item to it; the item's id arrives
 * as the "item" intent extra. A refresh asks the presenter for page 1 of the user's collections,
 * and the answer comes back through showGetSquareCollectListResult. That method fills the adapter,
 * advances pageNum and calls hideProgress, which toggles the empty view and stops the spinner.
 * Tapping a row's checkbox stores that collection's id. The select button then sends it with the
 * square id through addSquareToCollect, and on success the screen returns RESULT_OK and closes.
 * The add button opens AddSquareCollectActivity for a result, and a successful return refreshes
 * the list.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareCollectAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareToCollectInput;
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

public class SquareCollectActivity extends BaseActivity implements OnRefreshLoadMoreListener, SquareCollectContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Created in initData and registered through addPresenter; every list and add request goes
     * through it.
     */
    private SquareCollectPresenter squareCollectPresenter;
    /**
     * Next page to request: onRefresh resets it to 1 and each delivered page adds one, so after
     * the first refresh returns it is 2.
     */
    private int pageNum = 1;
    /**
     * Taken from the "item" extra and sent with both the list request and the add request;
     * getStringExtra gives null when the extra is absent.
     */
    private String squareId;
    private SquareCollectAdapter mAdapter;
    /**
     * Id of the most recently checked collection; it stays null until a checkbox tap, and post()
     * refuses to send while it is empty.
     */
    private String collectionId;
    // Conts.LOAD_TYPE.REFRESH or LOAD_MORE
    private int loadType;
    /**
     * Request code for AddSquareCollectActivity, matched again in onActivityResult.
     */
    private static final int ADD_COLLECT = 0X1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_collect);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        squareId = intent.getStringExtra("item");
        squareCollectPresenter = new SquareCollectPresenter(SquareCollectActivity.this, SquareModel.newInstance());
        addPresenter(squareCollectPresenter);
        // With load-more switched off, pulling up does not reach onLoadMore, so data comes from
        // refreshes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SquareCollectAdapter(mContext));
        // Goes through onRefresh, which sets loadType REFRESH and pageNum 1 before the first fetch.
        // The adapter must already be set, because hideProgress reads it.
        refreshLayout.autoRefresh();
        // A tap marks that row as selected in the adapter and overwrites collectionId, so only the
        // last choice is sent by post().
        mAdapter.setOnItemClickListener(new SquareCollectAdapter.OnItemClickListener() {
            @Override
            public void onCheckboxClick(int pos, SquareCollectBean squareCollectBean) {
                mAdapter.setSelectItem(pos);//选中的位置
                collectionId = squareCollectBean.id;
            }

        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows whenever the adapter holds zero items, for example after a refresh
        // that returned an empty page.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Any value other than REFRESH, including the initial 0, ends a load-more instead of a
        // refresh.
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

    /**
     * Builds the request from the current pageNum, the user id from DataUtil and squareId; the
     * answer arrives in showGetSquareCollectListResult.
     */
    private void getData() {
        squareCollectPresenter.getSquareCollectList(new GetSquareCollectInput(pageNum, DataUtil.getUserId(), squareId));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        pageNum = 1;
        getData();
    }

    /**
     * Left empty; new collections reach this screen through the refresh in onActivityResult
     * instead.
     */
    @Override
    public void showAddSquareCollectResult(AddResult result) {

    }

    /**
     * Reached after addSquareToCollect succeeds: a success toast, then RESULT_OK for the screen
     * that started this one, then close.
     */
    @Override
    public void showAddSquareToCollectResult(String result) {
        showToast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showGetSquareCollectListResult(PageResult<SquareCollectBean> result) {
        List<SquareCollectBean> data = result.getData();
        // A refresh replaces the whole list; any other load type inserts the new page into the
        // existing data.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            mAdapter.loadData(data);
        } else {
            mAdapter.insertData(mAdapter.getData().size() - 1, data);
        }
        // Advanced even when the page is empty, so the next request always asks for the following
        // page.
        pageNum++;
        // Runs after the adapter has changed, so the empty-view check counts the new items.
        hideProgress();
    }

    @OnClick({R.id.rl_add, R.id.iv_back, R.id.iv_select})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                startActivityForResult(new Intent(mContext, AddSquareCollectActivity.class), ADD_COLLECT);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select:
                post();
                break;
        }
    }

    /**
     * Without a chosen collection, a toast asks the user to pick one and no request is sent.
     */
    private void post() {

        if (TextUtils.isEmpty(collectionId)) {
            showToast("请选择需要保存的收藏夹");
            return;
        }
        squareCollectPresenter.addSquareToCollect(new AddSquareToCollectInput(collectionId, squareId));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen reloads the list, so the new collection
        // appears; a cancelled return leaves the list as it was.
        if (resultCode == RESULT_OK && requestCode == ADD_COLLECT) {
            refreshLayout.autoRefresh();
        }
    }
}
