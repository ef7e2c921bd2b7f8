/*
 * Holds the paging logic and leaves the row content to the subclass. onCreate reads the index
 * argument, and initData creates the presenter, starts autoRefresh and installs the adapter from
 * createAdapter. onRefresh or onLoadMore builds a MineListInput from the user id, index, pageNum
 * and Conts.DEFAULT_SIZE and passes it to getData. showMineListResult replaces the rows on refresh
 * or appends them on load more, and hideProgress ends the matching animation.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.MineListInput;
import com.example.administrator.dmtest.mvp.contract.MineListContract;
import com.example.administrator.dmtest.mvp.model.MineModel;
import com.example.administrator.dmtest.mvp.presenter.MineListPresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * One tab of the user's orders, collections or posts, made with its tab index ("index"): the
 * logged-in user's items of that tab, ten a page. A subclass gives the tab's adapter and asks its
 * presenter method for a page.
 */
public abstract class MineListFragment extends BaseFragment implements OnRefreshLoadMoreListener, MineListContract.View {
    /**
     * Which tab this is. Subclasses choose their adapter by it, and it is sent in every
     * MineListInput.
     */
    protected int index;
    /**
     * Created in initData, so null before then; subclasses call it from getData.
     */
    protected MineListPresenter presenter;
    private BaseRecyclerAdapter mAdapter;
    private int pageNum = 1;
    private int loadType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_item, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment made without arguments, and this line then throws; a
        // Bundle without "index" gives 0.
        index = getArguments().getInt("index");
    }

    @Override
    protected void initData() {
        presenter = new MineListPresenter(this, MineModel.newInstance());
        addPresenter(presenter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mAdapter must exist before the first page or hideProgress arrives, since both read it.
        recyclerView.setAdapter(mAdapter = createAdapter());
    }

    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract void getData(MineListInput input);

    @Override
    public void hideProgress() {
        super.hideProgress();
        llNoData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        // pageNum has already been moved past the last page received, so this asks for the next
        // one.
        getData(new MineListInput(DataUtil.getUserId(), index, pageNum, Conts.DEFAULT_SIZE));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        pageNum = 1;
        getData(new MineListInput(DataUtil.getUserId(), index, pageNum, Conts.DEFAULT_SIZE));
    }

    @Override
    public void showMineListResult(PageResult<?> result) {
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            mAdapter.loadData(result.getData());
        } else {
            mAdapter.insertData(mAdapter.getData().size(), result.getData());
        }
        pageNum++;
        // Checked after the increment. With totalPage 1, pageNum becomes 2 and 1 >= 2 turns load
        // more off; with totalPage 3 it stays on until page 3 arrives.
        refreshLayout.setEnableLoadMore(result.totalPage >= pageNum);
    }
}
