/*
 * Shows one paged, pull-to-refresh list of projects for a single type number given through
 * newInstance. Loading is lazy: initData marks the fragment prepared and calls lazyLoad, which
 * triggers an automatic refresh only when the fragment is visible and has not loaded before.
 * onRefresh and onLoadMore set loadType and request a page. The result callback then replaces or
 * appends the items, advances pageNum, toggles load-more, and ends the spinner that matches
 * loadType.
 */
package com.example.administrator.dmtest.ui.fragment.field;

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
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseLazyFragment;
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

public class FieldProjectFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, HomeProjectContract.View {

    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.field.FieldProjectFragment";

    /**
     * Both values are only compared with each other, to tell which spinner hideProgress must
     * finish.
     */
    private static final int LOAD_TYPE_REFRESH = 144;
    private static final int LOAD_TYPE_MORE = 128;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private FileProjectAdapter mAdapter;
    private HomeProjectPresenter homeProjectPresenter;
    /**
     * The next page to request; it starts at 1 and is reset to 1 by each refresh.
     */
    private int pageNum = 1;
    private int type;

    private int loadType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_field_project, container, false);
    }

    public static FieldProjectFragment newInstance(int type) {
        FieldProjectFragment fragment = new FieldProjectFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; a fragment created another way has no
        // arguments bundle here.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);

        // Load-more stays off until the first page reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ParallaxRecyclerViewController controller = new ParallaxRecyclerViewController(lm, R.id.iv_pic);

        recyclerView.setLayoutManager(lm);
        recyclerView.addOnScrollListener(controller);

        recyclerView.setAdapter(mAdapter = new FileProjectAdapter(mContext));
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View itemView, int position) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", mAdapter.getItem(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent.setClass(getActivity(), HomeProjectDetailActivity.class));
            }
        });

        // isPrepared is set only after the views and adapter are ready, so lazyLoad cannot refresh
        // into unset fields.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // 是否显示无数据界面
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 1 ? View.GONE : View.VISIBLE);
        // loadType decides which spinner to stop, so it must be set before each request is sent.
        if (loadType == LOAD_TYPE_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = LOAD_TYPE_MORE;
        getData();
    }

    private void getData() {
        // Sends the current page number, the fixed page size, this fragment's type and the city
        // code as strings.
        HomeProjectInput homeProjectInput = new HomeProjectInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), String.valueOf(type), DataUtil.getCityCode());
        BaseInputBean baseInputBean = new BaseInputBean(homeProjectInput);
        homeProjectPresenter.getMinSuProjects(baseInputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = LOAD_TYPE_REFRESH;
        pageNum = 1;
        getData();
    }

    @Override
    public void showHomeProjectResult(PageResult<HomeProjectBean> data) {

    }

    @Override
    public void showMinsuProjectResult(PageResult<HomeProjectBean> data) {
        // Marks the list as loaded so that later visibility changes do not refresh it again
        // through lazyLoad.
        mHasLoadedOnce = true;
        if (loadType == LOAD_TYPE_REFRESH) {
            mAdapter.loadData(data.getData());
        } else {
            // New items go in before the adapter's last item, which stays at the end of the list.
            mAdapter.insertData(mAdapter.getItemCount() - 1, data.getData());
        }
        pageNum++;
        // Example: with totalPage 3, the first result leaves pageNum at 2 and enables load-more;
        // the third leaves pageNum at 4 and disables it.
        refreshLayout.setEnableLoadMore(data.totalPage >= pageNum);
        hideProgress();
    }


    @Override
    protected void lazyLoad() {
        // Runs only once per fragment: it needs initData to have finished, the fragment to be
        // visible, and no earlier result.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // autoRefresh shows the refresh header and calls onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }
}
