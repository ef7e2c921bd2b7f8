/*
 * Shows a paged list of sweet articles with pull-to-refresh and load-more, and opens a tapped
 * article either as a web page or in a detail screen. Each gesture sets loadType and asks the
 * presenter for a page. The presenter answers through showSweetArticleResult, which replaces or
 * appends rows, advances pageNum and decides whether more pages remain. hideProgress then ends the
 * gesture that loadType names and toggles the empty view. Results are read against the gesture
 * started last, because the request methods and the callbacks share pageNum and loadType.
 */
package com.example.administrator.dmtest.ui.fragment.sweet;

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
import com.example.administrator.dmtest.adapter.SweetArticleAdapter;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.contract.SweetArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.SweetArticlePresenter;
import com.example.administrator.dmtest.ui.activity.SweetArticleDetailActivity;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SweetFragment extends BaseImmersionFragment implements SweetArticleContract.View, OnRefreshLoadMoreListener {
    public static final String TAG = SweetFragment.class.getName();
    private SweetArticlePresenter sweetArticlePresenter;
    private SweetArticleAdapter mAdapter;
    /**
     * Number of the next page to request. onRefresh sets it to 1 and each arriving page raises it
     * by one, so a load-more after the first page asks for page 2.
     */
    private int pageNum;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;
    // Conts.LOAD_TYPE.REFRESH or LOAD_MORE
    private int loadType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sweet, container, false);
    }

    @Override
    protected void initData() {
        sweetArticlePresenter = new SweetArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(sweetArticlePresenter);

        // Load-more stays off until a result shows that more than one page exists.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SweetArticleAdapter(mContext));

        // This runs only after the listener and adapter are set, because autoRefresh starts a
        // refresh that reaches onRefresh through that listener.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                SweetArticleBean item = mAdapter.getItem(position);
                //判断是否为专题文章  1 // 是否有链接
                if(item.getYwlj() == 1){
                    // A ywlj of 1 opens the ztlj link in the web screen with ztname as the title.
                    // Any other value opens the native detail screen with the whole bean.
                    toWeb(item.getZtlj(), item.getZtname());
                }else{
                    toDetail(item);
                }
            }
        });
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * The bean travels as a Serializable extra under the key "item".
     */
    private void toDetail(SweetArticleBean item) {
        Intent intent = new Intent(mContext, SweetArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The link and the page title go as string extras under "web_view_url" and "title".
     */
    private void toWeb(String url, String title) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("web_view_url", url);
        startActivity(intent);
    }

    @Override
    public void showSweetArticleResult(PageResult<SweetArticleBean> sweetArticleBeans) {
        // A refresh replaces all rows. A load-more inserts the page at getItemCount() - 1, before
        // the adapter's last item, so with 11 items the new rows start at index 10.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            mAdapter.loadData(sweetArticleBeans.getData());
        } else {
            mAdapter.insertData(mAdapter.getItemCount() - 1, sweetArticleBeans.getData());
        }
        pageNum++;
        // After page 1 arrives pageNum is 2, so load more stays enabled while totalPage is 2 or
        // more.
        refreshLayout.setEnableLoadMore(sweetArticleBeans.totalPage >= pageNum);
        hideProgress();
    }

    @Override
    public void showSweetArticleDetailResult(PageResult<ArticleDetailBean> result) {

    }

    /**
     * Shows llNoData when the adapter holds one item or none, then finishes the refresh or
     * load-more animation that loadType names. Each result reaches this through
     * showSweetArticleResult.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 1 ? View.GONE : View.VISIBLE);
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The gesture is marked first so that the result appends rows and finishes load-more
        // rather than refresh.
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        ArticleInput articleInput = new ArticleInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), "1");
        BaseInputBean inputBean = new BaseInputBean(articleInput);
        sweetArticlePresenter.getSweetArticles(inputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        // Resetting to 1 restarts paging, so after a refresh the next load-more asks for page 2
        // again.
        pageNum = 1;
        ArticleInput articleInput = new ArticleInput(String.valueOf(pageNum), String.valueOf(Conts.DEFAULT_SIZE), "1");
        BaseInputBean inputBean = new BaseInputBean(articleInput);
        sweetArticlePresenter.getSweetArticles(inputBean);
    }
}
