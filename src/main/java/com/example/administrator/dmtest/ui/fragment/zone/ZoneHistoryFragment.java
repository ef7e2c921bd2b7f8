/*
 * Shows a pull-to-refresh, paged feed of SquareBean items and handles the actions on each row.
 * Refresh and load-more both ask SquarePresenter for a page. showGetSquareListResult then replaces
 * or appends rows, advances pageNum, enables load-more while pages remain, and calls hideProgress
 * to stop the matching animation and toggle the empty view. Row actions either update the row
 * locally and report through SquareDealPresenter, or open another screen: detail, collect (whose
 * result redraws the row), a dialog or a share sheet. A scroll listener switches the floating
 * button between adding a post and jumping to the top, and any EventBusMessage starts a fresh
 * refresh.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareLikeInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.GetSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.ui.activity.SquareCollectActivity;
import com.example.administrator.dmtest.ui.activity.SquareDetailActivity;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.MoreWindow;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZoneHistoryFragment extends BaseFragment implements SquareContract.View, OnRefreshLoadMoreListener, SquareDealContract.View {

    private static final int COLLECT_OK = 1;
    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.zone.ZoneHistoryFragment";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.fb_add)
    FloatingActionButton fb_add;

    private String userId;
    /**
     * Conts.LOAD_TYPE.REFRESH or LOAD_MORE. It decides replace vs append and which finish
     * animation runs.
     */
    private int loadType;
    /**
     * The next page to request. onRefresh sets it to 1, and it goes up by one after each page
     * arrives.
     */
    private int pageNum;
    /**
     * Mode of the floating button: 1 opens the add menu and 0 scrolls back to the top. The scroll
     * listener keeps it in step with the icon shown.
     */
    private int type = 1;

    private SquareTypeAdapter mAdapter;


    private SquarePresenter squarePresenter;
    private SquareDealPresenter squareDealPresenter;

    /**
     * Created on first use in showMoreWindow and released in onDestroy.
     */
    private MoreWindow mMoreWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zone_history, container, false);
    }

    public ZoneHistoryFragment() {
    }

    public static ZoneHistoryFragment newInstance() {
        return new ZoneHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {

        // Sets up pinyin conversion with the city dictionary before any list data is loaded.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(mContext)));

        userId = DataUtil.getUserId();
        // Registered so that headChange receives EventBusMessage posts.
        EventBus.getDefault().register(this);
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);
        // Load-more stays off until a result shows that another page exists.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SquareTypeAdapter(mContext, new ArrayList<>()));
        // A zero change duration makes notifyItemChanged, used after a like or a collect, redraw
        // the row without the change animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Fires onRefresh through the listener set above, which loads page 1.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemViewClickListener(new SquareTypeAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                gotoDetail(mAdapter.getItem(position));
            }
        });

        mAdapter.setSquareDealListener(new SquareTypeAdapter.OnSquareDealListener() {
            @Override
            public void onLikeClick(int position, SquareBean item) {
                // Toggles the like locally before the server replies: likes "0" becomes "1" and
                // num "5" becomes "6"; any other likes value becomes "0" and num drops by one. num
                // must be a decimal integer string, or parseInt throws NumberFormatException.
                if (item.likes.equals("0")) {
                    item.likes = "1";
                    item.num = String.valueOf(Integer.parseInt(item.num) + 1);
                } else {
                    item.likes = "0";
                    item.num = String.valueOf(Integer.parseInt(item.num) - 1);
                }
                mAdapter.notifyItemChanged(position);
                // Sends the item id and the current user id. showAddLikeResult does nothing with
                // the reply, so the row keeps its local state.
                squareDealPresenter.addLike(new AddSquareLikeInput(item.id, DataUtil.getUserId()));
            }

            @Override
            public void onMessageClick(SquareBean item) {
                gotoDetail(item);
            }

            @Override
            public void onLabelClick(int position, SquareBean item) {
                // Saves the row so onActivityResult can redraw it when the collect screen returns
                // RESULT_OK.
                ZoneHistoryFragment.this.position = position;
                toCollect(item);
            }

            @Override
            public void onShareClick(SquareBean item) {
                showShare();
            }

            @Override
            public void onBottomClick(SquareBean item) {

                openDialog(item);

            }
        });
        fb_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode this opens the menu window anchored on the button; in top mode it
                // jumps straight to the first row without a smooth scroll.
                if (type == 1) {
                    showMoreWindow(v);

                } else {
                    recyclerView.getLayoutManager().scrollToPosition(0);

                }

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A negative dy means the list moved toward its top, so the button offers a jump
                // to the top; a positive dy restores the add icon. Each drawable is set only when
                // the mode changes, not on every scroll event.
                if (dy < 0) {
                    //向上滚动
                    if (type != 0) {
                        fb_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_to_top));
                    }
                    type = 0;
                } else if (dy > 0) {
                    //向下滚动
                    if (type != 1) {
                        fb_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_article));
                    }
                    type = 1;
                }
                // At the very top the add mode wins even during an upward scroll, because there is
                // nothing above to jump to.
                if (!recyclerView.canScrollVertically(-1)) {
                    //顶部处理
                    if (type != 1) {
                        fb_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_article));
                    }
                    type = 1;
                }
                // The button is hidden while the list cannot scroll further down, and it comes
                // back as soon as it can again.
                if (!recyclerView.canScrollVertically(1)) {
                    //底部处理
                    fb_add.setVisibility(View.GONE);
                } else if (fb_add.getVisibility() == View.GONE) {
                    fb_add.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void showMoreWindow(View v) {
        // Built and initialised once, then reused for every later tap.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(getActivity());
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(v, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMoreWindow != null) {
            mMoreWindow.destroy();
        }
    }


    private void openDialog(SquareBean item) {
        SquareDialogFragment squareDialogFragment = new SquareDialogFragment();

        Bundle bundle = new Bundle();
        // The whole item travels as a Serializable argument under the key "item".
        bundle.putSerializable("item", item);

        squareDialogFragment.setArguments(bundle);
        squareDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }


    private void toCollect(SquareBean item) {
        Intent toCollect = new Intent(mContext, SquareCollectActivity.class);
        // Only the id is sent here, unlike gotoDetail, which sends the whole item.
        toCollect.putExtra("item", item.id);
        // COLLECT_OK is request code 1, which onActivityResult matches by the same name.
        startActivityForResult(toCollect, COLLECT_OK);
    }

    //使用sdk dialog
    private void showShare() {
        // Builds a share sheet with a fixed title, text, link and comment; the tapped item's
        // content is not used.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("广场");
        oks.setTitleUrl("http://www.share.example");
        oks.setText("广场");
        oks.setUrl("http://www.share.example");
        oks.setComment("测试你喜欢的民宿");

// 启动分享GUI
        oks.show(mContext);
    }

    private void gotoDetail(SquareBean item) {
        // Only items whose typeSquare is 3 open the detail screen; taps on any other type do
        // nothing.
        if (item.typeSquare == 3) {
            Intent toDetail = new Intent(mContext, SquareDetailActivity.class);
            toDetail.putExtra("item", item);
            startActivity(toDetail);
        }
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows exactly when the adapter has no rows, for example after a refresh
        // that returns an empty page.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // loadType selects which animation to finish; it was set by whichever of onRefresh or
        // onLoadMore started the request.
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.LOAD_MORE;
        // pageNum already points at the next page, because showGetSquareListResult raised it after
        // the last result.
        squarePresenter.getSquareList(new GetSquareInput(pageNum, userId));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = Conts.LOAD_TYPE.REFRESH;
        // Resets paging so this request asks for page 1 and its result replaces the list.
        pageNum = 1;
        squarePresenter.getSquareList(new GetSquareInput(pageNum, userId));
    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> result) {
        if (loadType == Conts.LOAD_TYPE.REFRESH) {
            // A refresh replaces the whole list, and a load-more adds the new page after the
            // existing one.
            mAdapter.loadData(result.getData());
        } else {
            mAdapter.insertData(mAdapter.getItemCount(), result.getData());
        }
        // Example: a refresh loads page 1 and pageNum becomes 2. With totalPage 2, load-more is
        // enabled. After page 2, pageNum is 3, 2 >= 3 is false, and load-more turns off.
        pageNum++;
        refreshLayout.setEnableLoadMore(result.totalPage >= pageNum);
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusMessage eventBusMessage) {
        refreshLayout.autoRefresh();
    }

    /**
     * Row index saved by onLabelClick and read in onActivityResult.
     */
    private int position;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Set in toCollect.
            case COLLECT_OK:
                if (Activity.RESULT_OK == resultCode) {
                    // Only the saved row is redrawn, and any other result code leaves the list
                    // unchanged.
                    mAdapter.notifyItemChanged(position);
                }
                break;
        }
    }

    /**
     * This screen uses none of the contract callbacks below, so they do nothing.
     */
    @Override
    public void showAddCommentResult(String result) {

    }

    @Override
    public void showAddLikeResult(String result) {
    }

    @Override
    public void showAddSquareResult(AddResult result) {

    }

    @Override
    public void showAddStarResult(String result) {

    }

    @Override
    public void showDeleteResult(String result) {

    }

    @Override
    public void showGetSquareDetailResult(SquareDetailBean result) {

    }
}
