/*
 * Builds on BaseQuickAdapter with the item_home_project layout and the given list. convert fills
 * each row's name and loads its picture from ApiManager.IMG_DEFAULT_URL followed by the item's
 * relative image path.
 */
package com.example.administrator.dmtest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

/**
 * Project rows: picture (iv_pic, the parallax view) and name.
 */
public class HomeProjectAdapter extends BaseQuickAdapter<HomeProjectBean, BaseViewHolder> {

    public HomeProjectAdapter(List<HomeProjectBean> data) {
        super(R.layout.item_home_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProjectBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The picture is loaded into the iv_pic view that the layout provides.
        GlideHelper.loadImage(mContext, helper.getView(R.id.iv_pic), ApiManager.IMG_DEFAULT_URL + item.getImgUrl());
    }
}
