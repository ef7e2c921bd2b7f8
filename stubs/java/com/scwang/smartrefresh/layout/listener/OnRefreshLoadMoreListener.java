// A small replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this app.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user asks for fresh data or for more data. */
public interface OnRefreshLoadMoreListener {

    /** Reload from the start; call refreshLayout.finishRefresh() when done. */
    void onRefresh(RefreshLayout refreshLayout);

    /** Load the next part; call refreshLayout.finishLoadMore() when done. */
    void onLoadMore(RefreshLayout refreshLayout);
}
