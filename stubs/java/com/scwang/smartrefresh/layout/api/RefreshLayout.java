// A small replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this app.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** A pull-to-refresh / load-more container, as handed to its listener. */
public interface RefreshLayout {

    /** Whether pulling up at the end of the content (or scrolling to its end) loads more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * Starts a refresh as if pulled down: shows the header and calls the listener's onRefresh
     * from the main looper. Returns false, doing nothing, while a refresh or load is running.
     */
    boolean autoRefresh();

    /** Ends the running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends the running load and hides the footer. */
    RefreshLayout finishLoadMore();

    /** True from the start of a refresh until finishRefresh(). */
    boolean isRefreshing();
}
