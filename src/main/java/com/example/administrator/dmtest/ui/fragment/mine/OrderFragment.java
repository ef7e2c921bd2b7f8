package com.example.administrator.dmtest.ui.fragment.mine;

import android.os.Bundle;

import com.example.administrator.dmtest.adapter.OrderAdapter;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.MineListInput;

/**
 * One tab of OrderActivity, made with its tab index: the user's orders, all (0), unpaid (1), paid
 * and not used yet (2), used and not commented yet (3).
 */
public class OrderFragment extends MineListFragment {

    public static OrderFragment newInstance(int index) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new OrderAdapter(mContext);
    }

    @Override
    protected void getData(MineListInput input) {
        presenter.getOrderList(input);
    }
}
