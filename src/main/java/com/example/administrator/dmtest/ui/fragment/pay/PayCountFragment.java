/*
 * Shows the payment detail text. Once the views are bound, initData resets five text views to the
 * default typeface and passes the two price views to ColorTextUtil.setColorText. newInstance
 * returns a new instance with no arguments, and the layout comes from fragment_pay_count.
 * PayCountFragment_ViewBinding fills the view fields, so initData depends on binding having
 * happened first.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.zgg.commonlibrary.utils.ColorTextUtil;

/**
 * 支付详情界面
 */
public class PayCountFragment extends BaseFragment {

    public static final String TAG = PayCountFragment.class.getName();


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_2)
    TextView tvPrice2;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_taocan)
    TextView tvTaocan;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_count, container, false);
    }

    public static PayCountFragment newInstance() {
        return new PayCountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // Typeface.DEFAULT replaces whatever typeface the layout or theme set. It is applied
        // before the color styling of the two price views.
        tvCount.setTypeface(Typeface.DEFAULT);
        tvPrice.setTypeface(Typeface.DEFAULT);
        tvPrice2.setTypeface(Typeface.DEFAULT);
        tvSelect.setTypeface(Typeface.DEFAULT);
        tvTaocan.setTypeface(Typeface.DEFAULT);

        ColorTextUtil.setColorText(mContext, tvPrice);
        ColorTextUtil.setColorText(mContext, tvPrice2);
    }


}
