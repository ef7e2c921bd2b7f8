/*
 * Shows a quiz result: a loading GIF plays once, then the result layout appears with an image
 * picked from the score in the intent extra "item". The header shows the user's avatar and
 * nickname. Buttons share a fixed text through OnekeyShare, or save a fixed image to external
 * storage after an image permission is granted and register it with the gallery.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.GifLoadOneTimeGif;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestResultActivity extends BaseActivity {

    @BindView(R.id.iv_icon) ImageView iv_icon;
    @BindView(R.id.tv_name) TextView tv_name;

    @BindView(R.id.result_img) ImageView result;
    @BindView(R.id.gif_view) ImageView gifView;
    @BindView(R.id.result_layout) RelativeLayout result_layout;

    /**
     * Read from the intent only after the GIF has finished, in initView.
     */
    int score;
    /**
     * Target of the last save; its path is given to MediaStore and to the media scan broadcast.
     */
    private File file;
    /**
     * Decoded on each save and recycled in onDestroy.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        // The result layout stays hidden until this GIF has played through.
        setGif();
    }

    @Override
    protected void initData() {
        String avatar = DataUtil.getHeadUrl();
        tv_name.setText(DataUtil.getNickName());
        // An empty or null avatar URL falls back to the default circle image.
        if (!TextUtils.isEmpty(avatar)){
            GlideHelper.loadCircleImage(mContext,iv_icon,avatar);
        }else {
            GlideHelper.loadResCircleImage(mContext,iv_icon,R.mipmap.me_no_cheak);
        }
    }

    private void setGif() {
        // Plays the GIF one time, then runs initView as the completion callback.
        GifLoadOneTimeGif.loadOneTimeGif(mContext, R.mipmap.result_loding, gifView, 1, () -> {
            initView();
        });
    }

    private void initView() {
        result_layout.setVisibility(View.VISIBLE);
        score = getIntent().getIntExtra("item", 0);
        Log.e("TextData", "CsResultActivity" + score);
        // Score bands: 6–9, 10–15, 16–21, 22–27 and 28 or more load result1 to result5. For
        // example, 12 loads result2. Scores below 6, including the default 0, load no image.
        if (score >= 6 && score<=9) {
            GlideHelper.loadResImage(mContext,result,R.mipmap.result1);
        } else if (score >= 10 && score<= 15) {
            GlideHelper.loadResImage(mContext,result,R.mipmap.result2);
        } else if (score >= 16 && score<= 21) {
            GlideHelper.loadResImage(mContext,result,R.mipmap.result3);
        } else if (score >= 22 && score<= 27) {
            GlideHelper.loadResImage(mContext,result,R.mipmap.result4);
        } else if (score >= 28 ) {
            GlideHelper.loadResImage(mContext,result,R.mipmap.result5);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                 finish();
                break;
            case R.id.tv_share:
                showShare();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    // 分享
    private void showShare() {
        // The shared title, text and link are fixed; the score is not included.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("民宿测试");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://www.share-site.example");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("测试你喜欢的民宿");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://www.share-site.example");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("测试你喜欢的民宿");
        oks.show(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBitmap is non-null only if save ran at least once.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public void save() {
        // Decoded before the permission request, so the bitmap exists even when permission is
        // denied; onDestroy recycles it either way.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.result_code, null);
        AndPermission.with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> {
                    saveImageToGallery(mContext, mBitmap);
                })
                .onDenied(permissions -> showToast("用户已禁止访问图片权限"))
                .start();
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),"Answer" );
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is fixed, so each save overwrites the previous file.
        String fileName = "code" + ".jpg";
        file = new File(appDir, fileName);

        // try-with-resources closes the stream. Any write failure shows a toast and returns before
        // the gallery step.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        }

        // 最后通知图库更新
        ContentValues values = new ContentValues();
        // Inserts the file's path and JPEG type into MediaStore, then broadcasts a scan request so
        // the gallery picks up the file.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast("已保存");
    }
}
