/*
 * Binds a third-party login to a phone number. The screen takes a ThirdLoginInput passed in the
 * intent, sends a verification code to the entered phone, and then submits the phone, the code and
 * that input to log in. A successful code request starts a CountdownTask thread that posts one
 * message per second to mHandler. mHandler runs on the main thread, updates the resend label and
 * restores the send view when the count runs out. A successful login saves the returned user into
 * DataUtil, closes all activities and opens MainActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.SendCodeContract;
import com.example.administrator.dmtest.mvp.contract.ThirdLoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.SendCodePresenter;
import com.example.administrator.dmtest.mvp.presenter.ThirdLoginPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;

public class ThirdBindActivity extends BaseActivity implements SendCodeContract.View, ThirdLoginContract.View {
	private SendCodePresenter sendCodePresenter;
	private ThirdLoginPresenter thirdLoginPresenter;

	@BindView(R.id.back)
	ImageView Back;
	@BindView(R.id.resist_edit_code)
	EditText edCode;
	@BindView(R.id.resist_send_code)
	TextView resistSendCode;
	@BindView(R.id.register_confirm)
	Button registerConfirm;
	@BindView(R.id.phoneNumber)
	EditText edPhone;
	@BindView(R.id.checkbox)
	CheckBox checkBox;
	private ThirdLoginInput input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_bind);
		try {
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// countdown changes only here, on the main thread. Starting from 60, the first
					// message shows 59 and the 59th shows 1; the 60th brings it to 0, so the else
					// branch resets it to 60 and re-enables the send view.
					--countdown;
					if (countdown > 0) {
						resistSendCode.setText("(" + countdown + ")后重新获取");
						resistSendCode.setClickable(false);
						resistSendCode.setEnabled(false);
						registerConfirm.setEnabled(true);
					} else {
						//倒计时完毕置为可用
						countdown = 60;
						resistSendCode.setClickable(true);
						resistSendCode.setEnabled(true);
						resistSendCode.setText("获取验证码");
					}
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initData() {
		setTitle("绑定");
		// The screen cannot work without the third-party login data, so a missing extra closes it
		// before any presenter is created.
		input = (ThirdLoginInput) getIntent().getSerializableExtra("item");
		if (input == null) {
			finish();
			return;
		}
		sendCodePresenter = new SendCodePresenter(this, AccountModel.newInstance());
		addPresenter(sendCodePresenter);
		thirdLoginPresenter = new ThirdLoginPresenter(this, AccountModel.newInstance());
		addPresenter(thirdLoginPresenter);
	}

	@Override
	public void showSendCodeResult(String msg) {

	}

	@Override
	public void showSendThirdCodeResult(String msg) {
		showToast("获取成功");
		// The countdown starts only after the presenter reports that the code request succeeded,
		// not when the view is tapped.
		thread = new Thread(new CountdownTask());
		thread.start();

	}

	@Override
	public void showThirdValidResult(UserBean userBean) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting wakes the sleeping CountdownTask so that it returns. Removing queued what
		// == 1 messages stops the handler from updating the views of the destroyed screen.
		if (thread != null) thread.interrupt();
		mHandler.removeMessages(1);
	}

	@Override
	public void showThirdLoginResult(UserBean userBean) {
		DataUtil.setLogin(true);
		DataUtil.setPhone(userBean.getPhone());
		DataUtil.setHeadUrl(userBean.getHeadurl());
		DataUtil.setSex(userBean.getSex());
		DataUtil.setMemberId(userBean.getMemberId());
		DataUtil.setUserId(userBean.getId());
		DataUtil.setVip(userBean.getCategory());
		DataUtil.setQm(userBean.getQm());
		DataUtil.setNickName(userBean.getNname());
		// Each bind flag is true exactly when the returned user carries a non-empty id for that
		// platform.
		DataUtil.setBindQQ(!TextUtils.isEmpty(userBean.getQqId()));
		DataUtil.setBindWx(!TextUtils.isEmpty(userBean.getWeixin()));
		DataUtil.setBindWeibo(!TextUtils.isEmpty(userBean.getWeiboId()));
		showToast("登录成功");
		// All open activities are finished before MainActivity starts, so back navigation cannot
		// return to the login flow.
		AppManager.getAppManager().finishAllActivity();
		startActivity(new Intent().setClass(mContext, MainActivity.class));
	}

	int countdown = 60;
	private Handler mHandler;
	private Thread thread;
	private String phone;
	private String code;

	@OnClick({R.id.register_confirm, R.id.resist_send_code, R.id.tv_agreement, R.id.tv_privacy_policy})
	public void onClick(View view) {
		// Both fields are read and trimmed on every click, including the agreement and privacy
		// links, which ignore them.
		phone = edPhone.getText().toString().trim();
		code = edCode.getText().toString().trim();

		switch (view.getId()) {
			case R.id.resist_send_code:
				// Only the length is checked, so any 11-character input is accepted as a phone
				// number.
				if (phone.trim().length() == 11) {
					SendCodeInput sendCodeInput = new SendCodeInput(phone, "18");
					BaseInputBean baseInputBean = new BaseInputBean(sendCodeInput);
					sendCodePresenter.sendThirdCode(baseInputBean);
				} else {
					Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.register_confirm:
				if (phone.isEmpty()) {
					Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
				} else if (phone.length() != 11) {
					Toast.makeText(this, "请输入十一位的手机号码！", Toast.LENGTH_SHORT).show();
				} else if (code.isEmpty()) {
					Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
				} else if (checkBox.isChecked()) {
					input.setPhone(phone);
					input.setCode(code);
					input.setQm("-");
					BaseInputBean baseInputBean = new BaseInputBean(input);
					thirdLoginPresenter.thirdLogin(baseInputBean);
				} else {
					Toast.makeText(this, "请先同意稻趣用户协议！", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.tv_agreement:
				startActivity(new Intent().setClass(this, AgreementActivity.class));
				break;
			case R.id.tv_privacy_policy:
				startActivity(new Intent().setClass(this, PolicyActivity.class));
				break;
		}
	}


	/**
	 * Runs on its own thread and reads countdown once at the start. With the value 60, the loop
	 * posts exactly 60 what == 1 messages one second apart, which matches the 60 decrements the
	 * handler needs to reach 0 and reset.
	 */
	class CountdownTask implements Runnable {
		@Override
		public void run() {
			// The handler alone changes countdown: this thread counts its own ticks.
			for (int tick = countdown; tick > 0; tick--) {
				try {
					Thread.sleep(1000);
					Message msg = Message.obtain();
					msg.what = 1;
					mHandler.sendMessage(msg);
				} catch (InterruptedException e) {
					// An interrupt during sleep, as sent by onDestroy, ends the task without
					// posting further messages.
					return;
				}

			}

		}
	}
}
