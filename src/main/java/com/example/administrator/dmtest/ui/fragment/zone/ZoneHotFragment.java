/*
 * Shows four fixed topic images with captions and a floating button. initData loads the bundled
 * images, sets the captions to the default typeface and wires the button to open
 * WriteArticleActivity through BaseViewHelper.Builder. Tapping an image opens
 * ZoneArticleTypeActivity with that image's number, from one to four, as the type extra.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;
import com.example.administrator.dmtest.ui.activity.ZoneArticleTypeActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.viewspread.helper.BaseViewHelper;

public class ZoneHotFragment extends BaseFragment {

    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.zone.ZoneHotFragment";

    @BindView(R.id.iv_pic1)
    RoundedImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_pic2)
    RoundedImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_pic3)
    RoundedImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_pic4)
    RoundedImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;

    @BindView(R.id.fb_add)
    FloatingActionButton fb_add;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zone_hot, container, false);
    }

    public ZoneHotFragment() {
    }

    public static ZoneHotFragment newInstance() {
        return new ZoneHotFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // Each image view gets its own resource, in the same 1 to 4 order that clickView uses.
        GlideHelper.loadResImage(mContext, iv1, R.mipmap.dyf_img);
        GlideHelper.loadResImage(mContext, iv2, R.mipmap.dxj_img);
        GlideHelper.loadResImage(mContext, iv3, R.mipmap.dsh_img);
        GlideHelper.loadResImage(mContext, iv4, R.mipmap.dwy_img);
        fb_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WriteArticleActivity.class);
                // The activity is started through the builder anchored on the tapped button rather
                // than directly.
                new BaseViewHelper.Builder(getActivity(), v).startActivity(intent);

            }
        });
        // Forces the default typeface on every caption, whatever the layout sets.
        tv1.setTypeface(Typeface.DEFAULT);
        tv2.setTypeface(Typeface.DEFAULT);
        tv3.setTypeface(Typeface.DEFAULT);
        tv4.setTypeface(Typeface.DEFAULT);
    }


    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4})
    public void clickView(View view) {
        // Maps each image id to its position, from iv_pic1 giving 1 to iv_pic4 giving 4; any other
        // id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_pic1:
                gotoDetail(1);
                break;
            case R.id.iv_pic2:
                gotoDetail(2);
                break;
            case R.id.iv_pic3:
                gotoDetail(3);
                break;
            case R.id.iv_pic4:
                gotoDetail(4);
                break;
        }
    }

    private void gotoDetail(int type) {
        Intent toZoneArticle = new Intent(mContext, ZoneArticleTypeActivity.class);
        // The type is sent as a String, so iv_pic3 yields "3", and the receiving screen must read
        // it as a string extra.
        toZoneArticle.putExtra("type", String.valueOf(type));
        startActivity(toZoneArticle);
    }
}
