/*
 * Lets the user compose a post from a short term (shown with its pinyin), an explanation and a
 * picture, all typed or picked on one screen, then submits it. One EditText serves both text
 * fields, and clickType decides whether the iv_add button copies its text into tv_content or
 * tv_title. Posting is a callback chain: postSquare checks the title and picture and builds
 * contentStr, then the compressor presenter reports back through showCompressFilePath. That hands
 * the path to the upload presenter, whose showUploadFileResult calls sendData, and
 * showAddSquareResult finally receives the add result. The presenters, userId and watcher set in
 * initData, and the contentStr and filePath fields, carry state between these steps.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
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
import com.example.administrator.dmtest.widget.LimitInputTextWatcher;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddStyleActivity extends BaseActivity implements SquareContract.View, ImageCompressorContract.View,
        UploadFileContract.View {

    /**
     * Request code given to the picker in selectPic and matched again in onActivityResult.
     */
    private static final int PICK_PIC = 2;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextViewVertical tv_title;
    @BindView(R.id.tv_pinyin)
    TextView tv_pinyin;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private SquarePresenter squarePresenter;
    private ImageCompressorPresenter imageCompressorPresenter;
    private UploadFilePresenter uploadFilePresenter;

    /**
     * Defaults to 1, so iv_add writes into tv_content until tv_title is tapped; any value other
     * than 1 is treated as the explanation.
     */
    private int clickType = 1;//点击类型 1-词 2-解

    private String userId;

    /**
     * Kept as a field so setHint can remove and re-add this same instance.
     */
    private LimitInputTextWatcher watcher;

    /**
     * contentStr is written by postSquare and only read later by sendData, after compression and
     * upload have finished.
     */
    private String titleStr, contentStr;

    /**
     * Stays null until a picture is picked; postSquare will not start the chain without it.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_style);
        // Sets up the pinyin converter with the city dictionary before clickView calls
        // Pinyin.toPinyin.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
    }

    @Override
    protected void initData() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/title_regular.ttf");
        tv_title.setTypeface(typeface);
        tv_name.setTypeface(Typeface.DEFAULT);

        // Read once here and reused by sendData for every post.
        userId = DataUtil.getUserId();

        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        GlideHelper.loadCircleImage(mContext, iv_icon, DataUtil.getHeadUrl());
        tv_name.setText(DataUtil.getNickName());

        // Attached from the start because the initial clickType is 1, the mode in which setHint
        // also keeps the watcher.
        watcher = new LimitInputTextWatcher(et_content);
        et_content.addTextChangedListener(watcher);

        imageCompressorPresenter = new ImageCompressorPresenter(this, null);
        addPresenter(imageCompressorPresenter);
        uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance());
        addPresenter(uploadFilePresenter);
    }

    /**
     * One handler for all six bound views, dispatched on the view id.
     */
    @OnClick({R.id.iv_post, R.id.iv_back, R.id.iv_add, R.id.rl_content, R.id.tv_title, R.id.ll_pic})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_post:
                postSquare();
                break;
            case R.id.rl_content://词条
                clickType = 1;
                setHint();
                break;
            case R.id.tv_title://解释
                clickType = 2;
                setHint();
                break;
            case R.id.ll_pic:
                selectPic();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // The text goes to the field chosen by clickType. For a term, each character's
                // pinyin is joined with a newline, so a two-character word shows as two lowercase
                // lines under it.
                String inputContent = et_content.getText().toString();
                if (clickType == 1) {
                    tv_content.setText(inputContent);
                    String pinyin = Pinyin.toPinyin(inputContent, "\n");
                    tv_pinyin.setText(pinyin.toLowerCase());
                } else {
                    tv_title.setText(inputContent);
                }

                // The keyboard is closed and the input cleared, so the next entry for either field
                // starts empty.
                KeyboardUtil.closeKeyboard(this);
                et_content.getText().clear();
                break;
        }
    }

    private void selectPic() {
        // The picker only opens once the image permissions are granted; a denial just shows a
        // toast.
        AndPermission.with(mContext).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> PhotoPickerHelper.startPicker(AddStyleActivity.this, PICK_PIC, null, 1, false, true))
                .onDenied(permissions -> {
                    showToast("用户已禁止访问图片权限");
                }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PICK_PIC is handled, and only the first selected path is
        // kept.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_PIC) {
                List<String> result = data.getStringArrayListExtra("select_result");
                filePath = result.get(0);
                GlideHelper.loadCircleImage(mContext, iv_bg, filePath);
                // Removes the view's background drawable once the chosen picture is loaded into
                // it.
                iv_bg.setBackground(null);
            }
        }
    }

    //设置输入提示语
    private void setHint() {
        // Term mode caps input at 4 characters. The watcher is removed before being added so
        // repeated taps do not attach it twice. Explanation mode allows 20 characters and drops
        // the watcher; setMaxEms is not reset there.
        if (clickType == 1) {
            et_content.setMaxEms(4);
            et_content.setHint("请输入不超过四个字的词语");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            et_content.removeTextChangedListener(watcher);
            et_content.addTextChangedListener(watcher);
        } else {
            et_content.setHint("秀出你的格调");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            et_content.removeTextChangedListener(watcher);
        }

        // Focus and keyboard go to the shared input after each mode switch.
        KeyboardUtil.openKeyboard(mContext, et_content);
    }

    /**
     * 发布一条广场动态
     */
    private void postSquare() {
        // TextViewVertical.getText is used directly as a String, unlike tv_content.
        String title = tv_title.getText();
        String content = tv_content.getText().toString();
        // Only the title is required. An empty term still posts, giving a contentStr such as
        // "-explanation"; term "AB" and title "CD" give "AB-CD".
        if (TextUtils.isEmpty(title)) {
            showToast("请输入内容");
            return;
        }
        contentStr = content + "-" + title;

        // Compression starts the chain; its result arrives in showCompressFilePath.
        if (filePath != null) {
            imageCompressorPresenter.compressorImage(filePath);
        } else {
            showToast("请选择图片");
        }
    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> data) {

    }

    @Override
    public void showGetSquareDetailResult(SquareDetailBean squareDetailBean) {

    }

    @Override
    public void showAddSquareResult(AddResult addResult) {
        // On success an EventBusMessage is posted so subscribers can react before this screen
        // closes.
        if (addResult.isSuccess == AddResult.Code.SUCCESS) {
            EventBus.getDefault().post(new EventBusMessage());
            finish();
            showToast("发布成功");
        } else {
            showToast(addResult.result);
        }
    }

    @Override
    public void showCompressFilePath(String filePath) {
        // Second step of the chain: the compressed file, not the original, is uploaded.
        uploadFilePresenter.uploadFile(filePath);
    }

    @Override
    public void showCompressFilePaths(List<String> filePaths) {

    }

    @Override
    public void showUploadFileResult(String img) {
        // Third step: the uploaded image reference is what gets attached to the post.
        sendData(img);
    }

    @Override
    public void showUploadFilesResult(List<String> data) {

    }

    private void sendData(String img) {
        // Combines contentStr from postSquare and userId from initData with the uploaded image,
        // and sends them through squarePresenter.
        AddSquareInput input = new AddSquareInput(contentStr, userId, 4);
        input.setImg(img);
        squarePresenter.addSquare(input);
    }
}
