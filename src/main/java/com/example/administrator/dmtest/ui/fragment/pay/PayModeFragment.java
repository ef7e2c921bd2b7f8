/*
 * Shows the payment mode choice. initData attaches a listener to the radio group, sets the default
 * typeface on the price and mode labels, and colors the price text through ColorTextUtil. The
 * listener only logs which of the two radio buttons was checked. PayModeFragment_ViewBinding fills
 * the view fields, so they must be bound before initData runs.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.utils.ColorTextUtil;

/**
 * 支付方式页面
 */
public class PayModeFragment extends BaseFragment {

    public final static String TAG = PayModeFragment.class.getName();


    @BindView(R.id.rg_pay_mode)
    RadioGroup rg_pay_mode;
    @BindView(R.id.tv_pay_mode)
    TextView tvMode;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_mode, container, false);
    }

    public static PayModeFragment newInstance() {
        return new PayModeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Called on each checked change with the new id. An id other than rb_ali_pay or rb_wx_pay,
        // such as -1 when the group is cleared, matches no case and logs nothing.
        rg_pay_mode.setOnCheckedChangeListener(
                (group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.rb_ali_pay:
                            Logger.d("阿里支付");
                            break;
                        case R.id.rb_wx_pay:
                            Logger.d("微信支付");
                            break;
                    }
                }
        );

        tv_price.setTypeface(Typeface.DEFAULT);
        tvMode.setTypeface(Typeface.DEFAULT);

        ColorTextUtil.setColorText(mContext, tv_price);
    }


}
