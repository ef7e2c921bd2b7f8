/*
 * Shows one category of minsu projects as a paged vertical list with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped row. The refresh layout's callbacks set
 * loadType and call getData, which asks the presenter for page pageNum. The presenter replies
 * through showMinsuProjectResult, which fills the adapter, advances pageNum and calls
 * hideProgress. loadType is the shared state that tells the reply and hideProgress whether a
 * refresh or a load-more is finishing, so it must be set before each request is sent.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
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
import com.example.administrator.dmtest.adapter.FileProjectAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxRecyclerViewController;

public class MinsuSelectItemFragment extends BaseFragment implements OnRefreshLoadMoreListener, HomeProjectContract.View {
    public static final String TAG = MinsuSelectItemFragment.class.getName();
    /**
     * Next page to request; reset to 1 on refresh and incremented after each page arrives.
     */
    private int pageNum = 1;
    /**
     * Category sent with every request; it is read from the arguments in onCreate, so the fragment
     * must be built through newInstance.
     */
    private String type;
    private FileProjectAdapter mAdapter;
    private HomeProjectPresenter homeProjectPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Kind of the last request started, compared against the LOAD_TYPE constants in the reply and
     * in hideProgress.
     */
    private int loadType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_item, container, false);
    }

    public static MinsuSelectItemFragment newInstance(String type) {
        MinsuSelectItemFragment fragment = new MinsuSelectItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        // Load-more stays off until a reply reports more pages; autoRefresh then fires onRefresh,
        // which fetches page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Scroll listener that drives the parallax effect on each row's iv_pic view, using the
        // same layout manager as the list.
        ParallaxRecyclerViewController parallaxRecyclerViewController = new ParallaxRecyclerViewController(linearLayoutManager, R.id.iv_pic);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(parallaxRecyclerViewController);
        mAdapter = new FileProjectAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The tapped row's bean goes to the detail screen as a Serializable extra under
                // the "item" key.
                bundle.putSerializable("item", mAdapter.getItem(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent.setClass(getActivity(), HomeProjectDetailActivity.class));
            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // A count of one or less shows the empty view; together with inserting new pages at
        // getItemCount() - 1, this treats the last adapter position as not holding a fetched
        // project.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 1 ? View.GONE : View.VISIBLE);
        // Only the indicator that was started is stopped, chosen by the kind of the pending
        // request.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        getData();
    }

    private void getData() {
        // Page number and page size are sent as strings, along with the category and the stored
        // city code.
        HomeProjectInput homeProjectInput = new HomeProjectInput(String.valueOf(pageNum),
                                                                 String.valueOf(Conts.DEFAULT_SIZE),
                                                                 type,
                                                                 DataUtil.getCityCode());
        BaseInputBean<HomeProjectInput> baseInputBean = new BaseInputBean<>(homeProjectInput);
        homeProjectPresenter.getMinSuProjects(baseInputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        pageNum = 1;
        getData();
    }


    @Override
    public void showMinsuProjectResult(PageResult<HomeProjectBean> result) {
        // A refresh replaces the list; a load-more inserts the new rows before the last adapter
        // position.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            mAdapter.loadData(result.getData());
        } else {
            mAdapter.insertData(mAdapter.getItemCount() - 1, result.getData());
        }
        pageNum++;
        // Load-more stays on while pages remain: with totalPage 3, page 1 leaves pageNum at 2 and
        // load-more on, and page 3 leaves pageNum at 4 and load-more off.
        refreshLayout.setEnableLoadMore(result.totalPage >= pageNum);
        hideProgress();
    }

    @Override
    public void showHomeProjectResult(PageResult<HomeProjectBean> result) {

    }
}
