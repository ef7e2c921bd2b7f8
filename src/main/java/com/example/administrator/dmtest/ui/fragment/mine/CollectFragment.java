package com.example.administrator.dmtest.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;

/**
 * One tab of CollectActivity, made with its tab index. No service of the app lists the
 * merchants, experiences or articles the user collected, so each tab shows its empty state.
 */
public class CollectFragment extends BaseFragment {

    public static CollectFragment newInstance(int index) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_list, container, false);
    }

    @Override
    protected void initData() {
        ((TextView) getView().findViewById(R.id.tv_no_data)).setText("暂无收藏");
    }
}
