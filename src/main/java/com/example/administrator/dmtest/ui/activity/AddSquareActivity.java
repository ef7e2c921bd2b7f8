/*
 * Screen for writing a square post of one of three types, chosen by the "type" intent extra; only
 * type 3 can attach images. Posting runs a chain of presenter callbacks. postSquare checks the
 * text, then either sends directly or compresses the selected images. showCompressFilePaths
 * uploads the compressed files, showUploadFilesResult joins the returned paths and calls sendData,
 * and showAddSquareResult reports the outcome. filePaths is the shared selection: it is replaced
 * whenever the picker or preview returns and is handed to the adapter each time.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SelectImageAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SquareDetailBean;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.yanzhenjie.permission.AndPermission;

import fj.edittextcount.lib.FJEditTextCount;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 写圈子
 */
public class AddSquareActivity extends BaseActivity implements SquareContract.View, ImageCompressorContract.View, UploadFileContract.View {

    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    private static final int PICK_PIC = 1;
    private static final int DETAIL = 2;
    @BindView(R.id.et_content)
    FJEditTextCount et_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The current image selection. It starts empty and is swapped for whatever list the picker or
     * preview returns.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    private SquarePresenter squarePresenter;
    private ImageCompressorPresenter imageCompressorPresenter;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Titles from R.array.square_type, indexed by type - 1, so type 1 shows the first entry.
     */
    private String[] types;
    private int type;
    /**
     * Text captured by postSquare and read later by sendData, after the asynchronous compress and
     * upload steps have finished.
     */
    private String contentStr;
    private SelectImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post);
    }

    @Override
    protected void initData() {
        types = getResources().getStringArray(R.array.square_type);
        // Defaults to 1 when the extra is absent; 1, 2 and 3 are the values the switch below
        // handles.
        type = getIntent().getIntExtra("type", 1);
        addPresenter(squarePresenter = new SquarePresenter(this, SquareModel.newInstance()));
        addPresenter(imageCompressorPresenter = new ImageCompressorPresenter(this, null));
        addPresenter(uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance()));
        tv_title.setText(types[type - 1]);
        // Each type sets the counter's length: 16 for type 1, 65 for type 2 and 140 for type 3.
        // Types 1 and 2 also hide the picture row. Any other value keeps the layout's defaults.
        switch (type) {
            case 1:
                et_content.setLength(16);
                ll_pic.setVisibility(View.GONE);
                break;
            case 2:
                et_content.setLength(65);
                ll_pic.setVisibility(View.GONE);
                break;
            case 3:
                et_content.setLength(140);
                break;
        }
        // A three-column grid of the selected images. The adapter starts with the same list that
        // is reloaded into it after each pick.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter = new SelectImageAdapter(mContext));
        adapter.loadData(filePaths);
        adapter.setListener(new SelectImageAdapter.OnClickImageListener() {
            @Override
            public void showDetail(int position) {
                // Opens a preview of the current selection at the tapped position; its result
                // comes back under DETAIL.
                PhotoPickerHelper.startPreview(AddSquareActivity.this, DETAIL, filePaths, position, true);
            }

            @Override
            public void addImage(int position) {
                selectPic();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == DETAIL) {
                // Preview ,returned file
                filePaths = data.getStringArrayListExtra("preview_result");
                adapter.loadData(filePaths);
            } else if (requestCode == PICK_PIC) {
                //select ,returned file
                filePaths = data.getStringArrayListExtra("select_result");
                adapter.loadData(filePaths);
            }
        }
    }

    @OnClick({R.id.iv_post, R.id.iv_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_post:
                postSquare();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 发布
     */
    private void postSquare() {
        contentStr = et_content.getText();
        if (TextUtils.isEmpty(contentStr)) {
            showToast("请输入内容");
            return;
        }
        // With images, posting waits for compression and upload to finish. Without images, it
        // sends at once with the literal "1" as the image value.
        if (!filePaths.isEmpty()) {
            imageCompressorPresenter.compressorImages(filePaths);
        } else {
            sendData("1");
        }
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // The picker starts only after the image permission is granted, under request code
        // PICK_PIC and with the current filePaths. Its chosen paths come back in onActivityResult
        // as "select_result".
        AndPermission.with(mContext).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> PhotoPickerHelper.startPicker(AddSquareActivity.this, PICK_PIC, filePaths, 6, true, true))
                .onDenied(permissions -> showToast("用户已禁止访问图片权限")).start();
    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> result) {

    }

    @Override
    public void showCompressFilePaths(List<String> filePaths) {
        // This is the second step of posting: the compressed paths go to upload, and the uploaded
        // paths arrive in showUploadFilesResult.
        uploadFilePresenter.uploadFiles(filePaths);
    }

    @Override
    public void showGetSquareDetailResult(SquareDetailBean bean) {

    }

    @Override
    public void showAddSquareResult(AddResult result) {
        // On success, an EventBusMessage is posted on the default bus before the screen closes. On
        // failure, the result's text is shown and the screen stays open.
        if (result.isSuccess == AddResult.Code.SUCCESS) {
            EventBus.getDefault().post(new EventBusMessage());
            finish();
            showToast("发布成功");
        } else {
            showToast(result.result);
        }
    }

    @Override
    public void showCompressFilePath(String filePath) {

    }

    private void sendData(String img) {
        // Builds the request from the saved text, the current user id and the post type. img is
        // set only when it is not null.
        AddSquareInput input = new AddSquareInput(contentStr, DataUtil.getUserId(), type);
        if (img != null) {
            input.setImg(img);
        }
        squarePresenter.addSquare(input);
    }

    @Override
    public void showUploadFileResult(String filePath) {

    }

    @Override
    public void showUploadFilesResult(List<String> filePaths) {
        // Joins the uploaded paths with commas, then cuts the trailing comma. For ["a.jpg",
        // "b.jpg"] the builder holds "a.jpg,b.jpg," and the substring yields "a.jpg,b.jpg".
        StringBuilder sb = new StringBuilder();
        for (String s : filePaths) {
            sb.append(s).append(",");
        }
        sendData(sb.substring(0, sb.length() - 1));
    }
}
