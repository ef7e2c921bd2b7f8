/*
 * Lets the user compose an article with a cover image, a title, a signature and a rich HTML body,
 * then passes it on to a publish dialog. Images chosen for the body are compressed, uploaded and
 * inserted into the editor from the upload results. The cover is only shown locally when picked.
 * submit checks the fields and starts compressing the cover, and the single-path compress and
 * upload callbacks carry it on until showDia builds an AddArticleInput from the uploaded cover and
 * the captured texts. Any EventBusMessage then closes the dialog and the activity. A text-colour
 * panel below the editor opens and closes with a height animation, and the isAnimating flag keeps
 * taps from overlapping two animations.
 */
package com.example.administrator.dmtest.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.ui.dialog.PublishDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.richlib.view.ColorPickerView;
import com.example.richlib.view.RichEditor;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteArticleActivity extends BaseActivity implements ImageCompressorContract.View, UploadFileContract.View {

    /**
     * These request codes let onActivityResult tell body-image picks apart from the cover pick.
     */
    private static final int PICK_PIC = 11;
    private static final int PICK_BG = 12;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Local path of the chosen cover. It stays null until a PICK_BG result arrives, and submit
     * refuses to go on while it is empty.
     */
    private String picPath;
    private ImageCompressorPresenter imageCompressorPresenter;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Upload result for the cover, set in showUploadFileResult and read by showDia.
     */
    private String bgStr;
    /**
     * The three texts are captured in submit and read later by showDia when the cover upload
     * returns.
     */
    private String titleStr;
    private String signStr;
    private String bodyStr;

    /**
     * The bold, underline and italic cases each swap their icon and flip their local flag before
     * toggling the editor, so the icon follows that flag, which starts false.
     */
    @OnClick({R.id.iv_back, R.id.iv_submit, R.id.rl_add_bg, R.id.button_bold, R.id.button_text_color, R.id.button_image, R.id.button_underline, R.id.button_italic})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit:
                submit();
                break;
            case R.id.rl_add_bg:
                selectBg();
                break;
            case R.id.button_bold:
                // For example, on the first bold tap isClickBold is false, so the blue icon is
                // shown, the flag becomes true and setBold is called.
                if (isClickBold) {
                    mBold.setImageResource(R.drawable.ic_bold_black);
                } else {
                    mBold.setImageResource(R.drawable.ic_bold_blue);
                }
                isClickBold = !isClickBold;
                mEditor.setBold();
                break;
            case R.id.button_text_color:
                //动画进行中时忽略点击
                if (isAnimating) {
                    return;
                }
                // Set before the animation starts and cleared only in each animator's end
                // listener, so taps are ignored for the whole open or close.
                isAnimating = true;
                // GONE selects the direction: a hidden panel opens, and any other state closes.
                if (llColorView.getVisibility() == View.GONE) {
                    animateOpen(llColorView);
                    mTextColor.setImageResource(R.drawable.ic_text_color_blue);
                } else {
                    animateClose(llColorView);
                    mTextColor.setImageResource(R.drawable.ic_text_color_black);
                }
                break;
            case R.id.button_image:
                selectPic();
                break;
            case R.id.button_underline:
                if (isUnderline) {
                    mUnderline.setImageResource(R.drawable.ic_under_line_black);
                } else {
                    mUnderline.setImageResource(R.drawable.ic_under_line_blue);
                }
                isUnderline = !isUnderline;
                mEditor.setUnderline();
                break;
            case R.id.button_italic:
                if (isItalic) {
                    mItalic.setImageResource(R.drawable.ic_lean_black);
                } else {
                    mItalic.setImageResource(R.drawable.ic_lean_blue);
                }
                isItalic = !isItalic;
                mEditor.setItalic();
                break;
        }
    }

    /**
     * The inputs are read first so they are stored even when validation fails. The checks run in
     * the order cover, title, signature, body, and the first empty one shows a toast and stops.
     */
    private void submit() {
        titleStr = et_title.getText().toString();
        signStr = et_sign.getText().toString();
        bodyStr = mEditor.getHtml();
        if (TextUtils.isEmpty(picPath)) {
            showToast("请选择封面");
            return;
        }
        if (TextUtils.isEmpty(titleStr)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(signStr)) {
            showToast("请输入签名");
            return;
        }
        if (TextUtils.isEmpty(bodyStr)) {
            showToast("请输入内容");
            return;
        }
        // Starts the cover chain. Of this class's callbacks, only showCompressFilePath and
        // showUploadFileResult lead on to showDia.
        imageCompressorPresenter.compressorImage(picPath);
    }

    /**
     * The runtime image permission is requested on every tap. A denial only shows a toast. A grant
     * opens the picker with PICK_PIC, so its result goes through compression and upload into the
     * editor.
     */
    private void selectPic() {
        AndPermission.with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> PhotoPickerHelper.startPicker(this, PICK_PIC, null, 5, true, true))
                .onDenied(permissions -> showToast("用户已禁止访问图片权限"))
                .start();
    }

    /**
     * Same flow as selectPic, but with the PICK_BG request code and other picker arguments, so the
     * result becomes the cover.
     */
    private void selectBg() {
        AndPermission.with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> PhotoPickerHelper.startPicker(this, PICK_BG, null, 1, false, true))
                .onDenied(permissions -> showToast("用户已禁止访问图片权限"))
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_PIC:// 返回照片地址
                    // The picker returns its paths under "select_result". The whole list is passed
                    // on for compression, and the results return in showCompressFilePaths.
                    ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                    imageCompressorPresenter.compressorImages(imagePaths);
                    break;
                case PICK_BG:
                    ArrayList<String> picPaths = data.getStringArrayListExtra("select_result");
                    // Only the first returned path is kept, so the list must hold at least one
                    // entry.
                    this.picPath = picPaths.get(0);
                    // The cover is only shown here; its compression and upload wait until submit.
                    GlideHelper.loadImage(mContext, iv_bg, picPath);
                    break;
            }
        }
    }

    @Override
    public void showCompressFilePaths(List<String> paths) {
        // The compressed body images go straight to upload, and the results come back in
        // showUploadFilesResult.
        uploadFilePresenter.uploadFiles(paths);
    }

    @Override
    public void showCompressFilePath(String path) {
        uploadFilePresenter.uploadFile(path);
    }

    @Override
    public void showUploadFileResult(String result) {
        // The uploaded cover's result, not the local picPath, is what goes into the published
        // input.
        bgStr = result;
        showDia();
    }

    @Override
    public void showUploadFilesResult(List<String> results) {
        for (String path : results) {
            // Each result is passed as both of insertImage's arguments, in the same order as the
            // list.
            mEditor.insertImage(path, path);
        }
    }

    /**
     * Kept so that closeDialog can dismiss the dialog that showDia opened.
     */
    private PublishDialogFragment fragment;

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_sign)
    EditText et_sign;

    @BindView(R.id.ll_main_color)
    LinearLayout llColorView;
    @BindView(R.id.re_main_editor)
    RichEditor mEditor;
    @BindView(R.id.button_bold)
    ImageView mBold;
    @BindView(R.id.button_text_color)
    ImageView mTextColor;
    @BindView(R.id.button_image)
    ImageView mImage;
    @BindView(R.id.button_underline)
    ImageView mUnderline;
    @BindView(R.id.button_italic)
    ImageView mItalic;
    boolean isClickBold = false;
    boolean isAnimating = false;
    /**
     * Natural height of the colour panel, measured once in initData; animateOpen grows the panel
     * to this height.
     */
    private int mFoldedViewMeasureHeight;
    boolean isUnderline = false;
    boolean isItalic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_article);
        // Registration here is paired with unregistering in onDestroy, so closeDialog receives
        // events only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The compressor gets a null model, while the uploader gets a FileModel. Both are handed
        // to addPresenter.
        imageCompressorPresenter = new ImageCompressorPresenter(this, null);
        addPresenter(imageCompressorPresenter);

        uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance());
        addPresenter(uploadFilePresenter);

        initEditor();
        initColorPicker();
        // Runs after the editor and colour picker are set up, and the measured height is reused
        // for every later open.
        getViewMeasureHeight();
    }

    private void showDia() {
        // Combines the uploaded cover result with the texts captured in submit and passes them to
        // the dialog as a serialized "item" argument.
        AddArticleInput input = new AddArticleInput(bgStr, titleStr, signStr, bodyStr);
        fragment = new PublishDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", input);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    private void initEditor() {
        // Defaults for the editor: 18 font size, black text on white, and a hint shown while the
        // body is empty.
        mEditor.setEditorFontSize(18);
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setPlaceholder("请输入编辑内容");
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Only logs each new HTML text; the body is read again with getHtml in submit.
                Log.d("mEditor", "html文本：" + text);
            }
        });
    }

    private void initColorPicker() {
        ColorPickerView colorPickerView = findViewById(R.id.cpv_main_color);
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // Each colour the picker reports is applied to the editor's text at once; start
                // and stop of tracking are ignored.
                mEditor.setTextColor(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }
        });
    }

    private void animateOpen(LinearLayout llContent) {
        // Made visible first so that growing from zero height shows on screen.
        llContent.setVisibility(View.VISIBLE);
        // For example, with a measured height of 120 px the panel's height runs from 0 to 120.
        ValueAnimator animator = createDropAnimator(llContent, 0, mFoldedViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();

    }

    private void getViewMeasureHeight() {
        //用于为View和其子级建议一组布局约束的类，下面两行代码让measure()调用能够获取高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //获取布局高度
        llColorView.measure(widthSpec, heightSpec);
        //这里只做了高度的布局
        mFoldedViewMeasureHeight = llColorView.getMeasuredHeight();
    }

    private void animateClose(LinearLayout view) {
        // Closing starts from the height the panel has on screen, which is usually the full
        // measured height left by the last open.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel becomes GONE only after shrinking to 0, so the next tap finds it GONE
                // and opens it again.
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // ofInt interpolates between start and end. Each frame writes the value into the view's
        // layout height, and setLayoutParams applies it, which triggers a new layout.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDialog(EventBusMessage messageEvent) {
        if (fragment != null) {
            fragment.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // On leaving, the shared article type is reset to an empty value.
        DataUtil.setArticleType("");
    }
}
