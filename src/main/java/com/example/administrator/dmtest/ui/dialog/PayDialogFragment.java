/*
 * Bottom purchase dialog that walks through two child pages and then starts a WeChat payment. The
 * first tap on the buy button swaps PayCountFragment for PayModeFragment. Later taps ask
 * PayPresenter for a WeChat pay order, and showWxPayOrderResult closes the dialog and hands the
 * returned order fields to the WeChat SDK as a PayReq. selectItem holds which stage the dialog is
 * in, and select keeps at most one of the two child fragments visible in R.id.fl_content.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.PayInput;
import com.example.administrator.dmtest.bean.WxPayBean;
import com.example.administrator.dmtest.mvp.contract.PayContract;
import com.example.administrator.dmtest.mvp.model.PayModel;
import com.example.administrator.dmtest.mvp.presenter.PayPresenter;
import com.example.administrator.dmtest.ui.fragment.pay.PayCountFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayModeFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayDialogFragment extends BaseDialogFragment implements PayContract.View {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    private PayPresenter payPresenter;
    private PayCountFragment payCountFragment;
    private PayModeFragment payModeFragment;
    /**
     * Is 0 while the count page is showing and 1 once the mode page has been chosen; clickView
     * reads it to choose between switching pages and paying.
     */
    private int selectItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so sizing and placement come from the window settings in
        // onActivityCreated.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the dialog and its window exist by now. The window is pinned to the
        // bottom at full width and content height, with a transparent background so the layout's
        // own shape shows.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.animate_dialog);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {
        // Shows the count page first. This runs before the presenter exists, which does no harm
        // because select does not use the presenter.
        select(0);
        payPresenter = new PayPresenter(this, PayModel.newInstance());
        addPresenter(payPresenter);
        tv_buy.setTypeface(Typeface.DEFAULT);
    }

    private void select(int type) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // Hides whichever pages were already created, so only the page selected below is visible
        // after the commit.
        hideFragment(fragmentTransaction);
        switch (type) {
            case 0:
                // Each page is created and added once; later calls only show the existing
                // instance, so its state is kept.
                if (payCountFragment == null) {
                    payCountFragment = PayCountFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_content, payCountFragment);
                } else {
                    fragmentTransaction.show(payCountFragment);
                }
                break;
            case 1:
                if (payModeFragment == null) {
                    payModeFragment = PayModeFragment.newInstance();
                    // Only the move to the mode page is animated and recorded on the back stack.
                    fragmentTransaction.setCustomAnimations(R.animator.card_flip_right_in,
                            R.animator.card_flip_right_out).addToBackStack(null);
                    fragmentTransaction.add(R.id.fl_content, payModeFragment);
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.card_flip_right_in,
                            R.animator.card_flip_right_out).addToBackStack(null);
                    fragmentTransaction.show(payModeFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (payCountFragment != null) {
            fragmentTransaction.hide(payCountFragment);
        }
        if (payModeFragment != null) {
            fragmentTransaction.hide(payModeFragment);
        }
    }

    @OnClick(R.id.tv_buy)
    public void clickView(View view) {
        if (selectItem == 0) {
            // Set before select so that the next tap goes to the payment branch.
            selectItem = 1;
            select(1);
        } else {
            //微信支付
            PayInput payInput = new PayInput("1", DataUtil.getUserId());
            BaseInputBean baseInputBean = new BaseInputBean(payInput);
            payPresenter.getWxPayOrder(baseInputBean);
        }
    }

    private void wxPay(WxPayBean wxPayBean) {
        // The API object is built and registered with the app id on every payment rather than kept
        // in a field.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
        wxapi.registerApp(WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        // All signing fields come from the server's order in wxPayBean; only the app id and the
        // fixed package value are filled in locally.
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayBean.getPaySign();
        wxapi.sendReq(request);
    }

    @Override
    public void showWxPayOrderResult(WxPayBean wxPayBean) {
        // The dialog is closed before the payment request goes out.
        dismiss();
        wxPay(wxPayBean);
    }
}
