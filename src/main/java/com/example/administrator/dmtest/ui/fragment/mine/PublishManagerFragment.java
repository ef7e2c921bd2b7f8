/*
 * Builds one tab of the publish manager. The factory stores the tab index in the arguments,
 * createAdapter chooses the row adapter from the index field it inherits, and getData asks the
 * shared presenter for the user's posts. The list views themselves belong to MineListFragment, so
 * this class only decides how rows look and where they are fetched from.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.os.Bundle;

import com.example.administrator.dmtest.adapter.CommentAdapter;
import com.example.administrator.dmtest.adapter.PublishAdapter;
import com.example.administrator.dmtest.adapter.SquareAdapter;
import com.example.administrator.dmtest.adapter.ZoneArticleAdapter;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.MineListInput;

/**
 * One tab of PublishManagerActivity, made with its tab index: everything the user wrote (0), their
 * comments on articles, projects and squares (1), their articles (2) or squares (3).
 */
public class PublishManagerFragment extends MineListFragment {

    /**
     * The index travels in the arguments under "index", which the system keeps when it recreates
     * the fragment.
     */
    public static PublishManagerFragment newInstance(int index) {
        PublishManagerFragment fragment = new PublishManagerFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Index 0 and any value outside 1 to 3 fall to the default PublishAdapter; for example,
        // index 5 shows the mixed list.
        switch (index) {
            case 1:
                return new CommentAdapter(mContext);
            case 2:
                return new ZoneArticleAdapter(mContext);
            case 3:
                return new SquareAdapter(mContext);
            default:
                return new PublishAdapter(mContext);
        }
    }

    @Override
    protected void getData(MineListInput input) {
        // All four tabs load through getPublishList, so which rows come back depends on the input
        // the caller passes, not on the adapter chosen above.
        presenter.getPublishList(input);
    }
}
