/*
 * initData shows the name from the passed bean straight away and asks
 * HomeProjectDetailPresenter.getMerchantInfo for the rest by supplier id. showMerchantInfoResult
 * writes the returned phone and location into tv_phone and tv_address.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.ProjectDetailResult;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.MerchantBean;
import com.example.administrator.dmtest.bean.MerchantInput;
import com.example.administrator.dmtest.mvp.contract.HomeProjectDetailContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectDetailPresenter;

/**
 * One merchant ("item", a HomeMoreResultBean): its name, then its phone and address from getSuppById.
 */
public class HomeMoreDetailActivity extends BaseActivity implements HomeProjectDetailContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_detail);
    }

    @Override
    protected void initData() {
        // The extra is required; without it item is null and the next line throws.
        HomeMoreResultBean item = (HomeMoreResultBean) getIntent().getSerializableExtra("item");
        setTitle(item.getSname());
        ((TextView) findViewById(R.id.tv_name)).setText(item.getSname());
        HomeProjectDetailPresenter presenter = new HomeProjectDetailPresenter(this, ProjectModel.newInstance());
        addPresenter(presenter);
        // The merchant is looked up by getSupplieId, not by the name shown above.
        presenter.getMerchantInfo(new BaseInputBean(new MerchantInput(String.valueOf(item.getSupplieId()))));
    }

    /**
     * Runs once the request from initData returns; until then the phone and address views keep
     * whatever the layout gave them.
     */
    @Override
    public void showMerchantInfoResult(MerchantBean merchantBean) {
        ((TextView) findViewById(R.id.tv_phone)).setText("电话：" + merchantBean.getPhone());
        ((TextView) findViewById(R.id.tv_address)).setText("地址：" + merchantBean.getSlocation());
    }

    @Override
    public void showHomeProjectDetailResult(ProjectDetailResult result) {
    }
}
