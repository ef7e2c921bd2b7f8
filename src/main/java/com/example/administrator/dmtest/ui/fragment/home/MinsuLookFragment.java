/*
 * Inflates the fragment_look layout and, when tv_test is tapped, starts MinsuTestActivity from the
 * hosting activity. clickView is invoked by the listener the matching view binding sets on
 * tv_test, and initData does no work.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.ui.activity.MinsuTestActivity;

/**
 * 文件描述：住宿界面fragment
 */
public class MinsuLookFragment extends BaseFragment {
    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.home.MinsuLookFragment";

    public static MinsuLookFragment newInstance() {
        return new MinsuLookFragment();
    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_look, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Only tv_test is routed here, so the switch has a single case, and any other id falls through
     * with no effect.
     */
    @OnClick({R.id.tv_test})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_test:
                Intent intent = new Intent();
                // setClass turns the empty Intent into an explicit one that targets
                // MinsuTestActivity, which the hosting activity then starts.
                getActivity().startActivity(intent.setClass(getActivity(), MinsuTestActivity.class));

                break;
        }
    }

}
