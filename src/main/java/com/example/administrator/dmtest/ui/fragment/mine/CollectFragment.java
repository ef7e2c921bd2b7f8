/*
 * A MineListFragment for collections. newInstance puts the tab index into the "index" argument,
 * and MineListFragment.onCreate reads it back. createAdapter and getData plug in this tab's
 * adapter and the collect-list request.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.os.Bundle;

import com.example.administrator.dmtest.adapter.FileProjectAdapter;
import com.example.administrator.dmtest.adapter.HomeMoreAdapter;
import com.example.administrator.dmtest.adapter.ZoneArticleAdapter;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.MineListInput;

/**
 * One tab of CollectActivity, made with its tab index: the merchants (0), experiences (1) or
 * articles (2) the user collected.
 */
public class CollectFragment extends MineListFragment {

    public static CollectFragment newInstance(int index) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        // The key must stay "index", the one MineListFragment.onCreate reads.
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if (index == 0) return new HomeMoreAdapter(mContext);
        // Any index other than 0 or 1 gets ZoneArticleAdapter, so 2 and also, say, 5 show
        // articles.
        return index == 1 ? new FileProjectAdapter(mContext) : new ZoneArticleAdapter(mContext);
    }

    @Override
    protected void getData(MineListInput input) {
        presenter.getCollectList(input);
    }
}
