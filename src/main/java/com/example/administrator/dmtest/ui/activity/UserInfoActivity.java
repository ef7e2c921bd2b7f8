/*
 * Edits the signed-in user's profile (nickname, signature, sex and avatar), starting from values
 * stored in DataUtil. Saving without a new picture submits the update straight away. With a picked
 * picture, saving runs a chain of callbacks: the image is compressed through
 * ImageCompressorPresenter, the result is uploaded through UploadFilePresenter, and only then is
 * the update submitted with the returned URL. A successful update writes the new values back to
 * DataUtil. picPath and isSave together decide whether an EventBus message is posted and whether
 * the screen returns RESULT_OK.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.UpdateUserInfoInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.mvp.presenter.UserInfoPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.widget.InputItemView;
import com.example.administrator.dmtest.widget.ItemView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View, UploadFileContract.View, ImageCompressorContract.View {
	/**
	 * An option's index plus one gives the sex id sent in the update, so index 0 maps to "1" and
	 * index 1 maps to "2".
	 */
	private String[] sexOptions = {"男", "女"};
	@BindView(R.id.iv_icon)
	ImageView iv_icon;
	@BindView(R.id.item_nick_name)
	InputItemView itemNickName;
	@BindView(R.id.item_id)
	ItemView itemId;
	@BindView(R.id.item_sex)
	ItemView itemSex;
	@BindView(R.id.item_sign)
	InputItemView itemSign;
	/**
	 * Request code passed to the photo picker and matched in onActivityResult.
	 */
	private static final int PICK_PIC = 11;

	private UserInfoPresenter userInfoPresenter;
	private UploadFilePresenter uploadFilePresenter;
	private ImageCompressorPresenter imageCompressorPresenter;
	private String nickNameContent;
	private String signContent;
	private String headUrl;
	private String picPath;
	private String sexId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
	}

	@Override
	protected void initData() {
		userInfoPresenter = new UserInfoPresenter(this, AccountModel.newInstance());
		addPresenter(userInfoPresenter);
		uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance());
		addPresenter(uploadFilePresenter);
		imageCompressorPresenter = new ImageCompressorPresenter(this, null);
		addPresenter(imageCompressorPresenter);
		String id = DataUtil.getMemberId();
		String sex = DataUtil.getSex();
		headUrl = DataUtil.getHeadUrl();
		String nickName = DataUtil.getNickName();
		String qm = DataUtil.getQm();
		itemId.setContent(id);
		itemSex.setContent(sex);
		itemSign.setContent(qm);
		if (!TextUtils.isEmpty(nickName))
			itemNickName.setContent(nickName);
		else
			itemNickName.setContent("稻趣");
		// The stored sex string is mapped to the same ids the picker produces: "男" gives "1" and
		// any other value gives "2".
		sexId = sex.equals("男") ? "1" : "2";
		if (!TextUtils.isEmpty(headUrl))
			GlideHelper.loadCircleImage(mContext, iv_icon, headUrl);
		else
			GlideHelper.loadResCircleImage(mContext, iv_icon, R.mipmap.me_no_cheak);
	}

	@Override
	public void showCompressFilePaths(List<String> paths) {

	}

	@OnClick({R.id.item_sex, R.id.rl_head, R.id.back, R.id.tv_save})
	public void clickView(View view) {
		switch (view.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.rl_head:
				addImage();
				break;
			case R.id.item_sex:
				showPickerView();
				break;
			case R.id.tv_save:
				saveInfo();
				break;
		}
	}

	/**
	 * Only a picked image sets picPath, so null means the avatar is unchanged and headUrl already
	 * holds the URL to send.
	 */
	private void saveInfo() {
		if (picPath == null)
			submit();
		else
			imageCompressorPresenter.compressorImage(picPath);
	}

	private void submit() {
		nickNameContent = itemNickName.getContent();
		signContent = itemSign.getContent();
		String userId = DataUtil.getUserId();
		// An empty signature is replaced by a default text in both the request and signContent, so
		// the value saved to DataUtil after success matches what was sent.
		String qm = TextUtils.isEmpty(signContent) ? "这个家伙很懒，什么也没留下" : signContent;
		if (TextUtils.isEmpty(signContent)) {
			signContent = qm;
		}
		UpdateUserInfoInput input = new UpdateUserInfoInput(userId, nickNameContent, sexId, qm, headUrl);
		BaseInputBean bean = new BaseInputBean(input);
		userInfoPresenter.updateUserInfo(bean);
	}

	private void showPickerView() {
		// The keyboard is closed first so that it does not cover the picker.
		KeyboardUtil.closeKeyboard(this);
		OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				itemSex.setContent(sexOptions[options1]);
				// options1 is the chosen index into sexOptions, so choosing the second option
				// stores "2".
				sexId = String.valueOf(options1 + 1);
			}
		})
				.setTitleText("性别选择")
				.setSubmitColor(ContextCompat.getColor(mContext, R.color.color_main))
				.setCancelColor(ContextCompat.getColor(mContext, R.color.color_main))
				.setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_main))
				.build();
		pickerView.setPicker(Arrays.asList(sexOptions));
		pickerView.show();
	}

	/**
	 * Becomes true after the first successful update and is never reset; onBackPressed reads it.
	 */
	private boolean isSave;

	@Override
	public void showUpdateUserInfoResult(UserBean userInfoData) {
		isSave = true;
		showToast("修改成功");
		// These fields hold the values used in the last submit, so DataUtil receives exactly what
		// the update sent.
		DataUtil.setHeadUrl(headUrl);
		DataUtil.setNickName(nickNameContent);
		DataUtil.setQm(signContent);
		DataUtil.setSex(sexId);
		// The event is posted only when the avatar changed, after the new URL has been stored.
		if (picPath != null) {
			EventBus.getDefault().post(new EventBusMessage());
		}
	}

	private void addImage() {
		AndPermission.with(mContext).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE).onGranted(new Action<List<String>>() {
			@Override
			public void onAction(List<String> permissions) {
				// The picker opens only after the image permissions are granted, and its result
				// comes back in onActivityResult under PICK_PIC.
				PhotoPickerHelper.startPicker(UserInfoActivity.this, PICK_PIC, null
						, 1, false, true);
			}
		}).onDenied(new Action<List<String>>() {
			@Override
			public void onAction(List<String> permissions) {
				showToast("用户已禁止访问图片权限");
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == PICK_PIC) {//选择图片结果回调
				List<String> result = data.getStringArrayListExtra("select_result");
				// Only the first selected path is used. The preview shows the local file, while
				// headUrl keeps the old URL until the upload finishes.
				picPath = result.get(0);
				GlideHelper.loadCircleImage(mContext, iv_icon, picPath);
			}
		}
	}

	@Override
	public void showCompressFilePath(String filePath) {
		// Second step of the save chain: the compressed file is uploaded, and its URL arrives in
		// showUploadFileResult.
		uploadFilePresenter.uploadFile(filePath);
	}

	@Override
	public void showUploadFileResult(String url) {
		// The uploaded URL replaces headUrl before submit reads it, so the update carries the new
		// avatar.
		this.headUrl = url;
		submit();
	}

	@Override
	public void showUploadFilesResult(List<String> urls) {

	}

	@Override
	public void onBackPressed() {
		// The caller gets RESULT_OK only when a save succeeded and a new picture was picked; any
		// other exit leaves the default result.
		if (isSave && picPath != null) setResult(RESULT_OK);
		super.onBackPressed();
	}


}
