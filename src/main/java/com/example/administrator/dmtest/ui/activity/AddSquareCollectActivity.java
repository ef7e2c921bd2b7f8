/*
 * Screen for creating a named collection with a required cover image and an optional description.
 * Choosing a cover runs a single-image picker and stores the path in coverPath; deleting it clears
 * that path and swaps the views back. Submitting runs a chain of callbacks. postSquare checks the
 * name and cover and compresses the cover, showCompressFilePath uploads it, showUploadFileResult
 * sends the request with the uploaded path, and showAddSquareCollectResult reports the outcome. On
 * success, the caller receives RESULT_OK.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareCollectInput;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.SquareCollectContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquareCollectPresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 集名称 创建 添加集合
 */
public class AddSquareCollectActivity extends BaseActivity implements SquareCollectContract.View,
        ImageCompressorContract.View, UploadFileContract.View {

    @BindView(R.id.rl_add_pic)
    RelativeLayout rl_add_pic;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_name)
    EditText et_name;

    private SquareCollectPresenter squareCollectPresenter;
    private ImageCompressorPresenter imageCompressorPresenter;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Captured by postSquare and used by sendData once the upload finishes.
     */
    private String contentStr;
    private String nameStr;
    private static final int PICK_PIC = 1;
    /**
     * Local path of the chosen cover. Null means no cover is chosen, which blocks submitting.
     */
    private String coverPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_square_collect);
    }

    @Override
    protected void initData() {
        addPresenter(squareCollectPresenter = new SquareCollectPresenter(this, SquareModel.newInstance()));
        addPresenter(imageCompressorPresenter = new ImageCompressorPresenter(this, null));
        addPresenter(uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance()));
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_pic, R.id.iv_select, R.id.rl_add_pic})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_pic:
                // Clearing the path together with the views keeps the no-cover state consistent,
                // so postSquare will ask for a cover again.
                coverPath = null;
                rl_add_pic.setVisibility(View.VISIBLE);
                rl_pic.setVisibility(View.GONE);
                break;
            case R.id.iv_select:
                postSquare();
                break;
            case R.id.rl_add_pic:
                selectPic();
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // Starts the picker only after the image permission is granted, with no prior selection
        // and under PICK_PIC. The chosen path comes back in onActivityResult.
        AndPermission.with(mContext).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> PhotoPickerHelper.startPicker(AddSquareCollectActivity.this, PICK_PIC, null, 1, false, true))
                .onDenied(permissions -> showToast("用户已禁止访问图片权限")).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_PIC) {
                rl_pic.setVisibility(View.VISIBLE);
                //select ,returned file
                ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
                // Only the first returned path is used as the cover. It is loaded into iv_pic with
                // Glide, and the add button is hidden.
                coverPath = resultPaths.get(0);
                GlideHelper.loadImage(mContext, iv_pic, coverPath);
                rl_add_pic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发布
     */
    private void postSquare() {
        // The description may be empty; only the name and the cover are checked.
        contentStr = et_content.getText().toString();
        nameStr = et_name.getText().toString();

        if (TextUtils.isEmpty(nameStr)) {
            showToast("请输入名称");
            return;
        }
        // With a cover, only compression starts here. Sending waits for the compress and upload
        // callbacks.
        if (coverPath != null) {
            imageCompressorPresenter.compressorImage(coverPath);
        } else {
            showToast("请选择封面");
        }
    }

    @Override
    public void showUploadFilesResult(List<String> filePaths) {

    }

    @Override
    public void showCompressFilePaths(List<String> filePaths) {

    }

    @Override
    public void showAddSquareCollectResult(AddResult result) {
        // The message is shown in both cases. On success, the caller gets RESULT_OK before this
        // screen closes.
        showToast(result.result);
        if (result.isSuccess == AddResult.Code.SUCCESS) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showUploadFileResult(String filePath) {
        // Third step of submitting: the uploaded file's path becomes the cover sent with the
        // request.
        sendData(filePath);
    }

    private void sendData(String filePath) {
        // Argument order is user id, name, uploaded cover path, then description.
        AddSquareCollectInput input = new AddSquareCollectInput(DataUtil.getUserId(), nameStr, filePath, contentStr);
        squareCollectPresenter.addSquareCollect(input);
    }

    @Override
    public void showGetSquareCollectListResult(PageResult<SquareCollectBean> result) {

    }

    @Override
    public void showCompressFilePath(String filePath) {
        // Hands the compressed cover to the upload presenter; its result arrives in
        // showUploadFileResult.
        uploadFilePresenter.uploadFile(filePath);
    }

    @Override
    public void showAddSquareToCollectResult(String result) {

    }
}
