/*
 * Registers a phone-number account in three server steps and then signs the user in. A send-code
 * tap checks the number and asks SendCodePresenter for a code; on success a background thread
 * ticks once a second through mHandler, which counts countdown down on the handler's thread and
 * keeps the resend button disabled until the count reaches zero. A register tap checks the fields
 * in order and calls RegisterPresenter. Its success reply logs in with the same phone and password
 * through LoginPresenter, and the login reply stores the user profile and opens MainActivity.
 * phone and password are kept in fields because the later replies reuse the values read at tap
 * time.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.RegisterInput;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.contract.RegisterContract;
import com.example.administrator.dmtest.mvp.contract.SendCodeContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.LoginPresenter;
import com.example.administrator.dmtest.mvp.presenter.RegisterPresenter;
import com.example.administrator.dmtest.mvp.presenter.SendCodePresenter;
import com.example.administrator.dmtest.ui.activity.AgreementActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.PolicyActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ValidateUtils;

public class RegisterFragment extends BaseFragment implements SendCodeContract.View, RegisterContract.View, LoginContract.View {
    public static final String TAG = RegisterFragment.class.getName();
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.resist_send_code)
    TextView resistSendCode;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.checkbox)
    CheckBox checkBox;
    private SendCodePresenter sendCodePresenter;
    /**
     * Set on each send-code or register tap, then reused by the register and login replies.
     */
    private String phone;
    //主线程Handler
    private Handler mHandler;
    /**
     * Most recently started ticker thread, kept so onDestroy can interrupt it.
     */
    private Thread thread;
    //验证码倒计时秒数
    int countdown = 60;
    private RegisterPresenter registerPresenter;
    private String password;
    private LoginPresenter loginPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected void initData() {
        // Created in initData, so it runs on that thread's looper; each message counts as one
        // elapsed second. Example: from 60, the first message leaves 59 and shows "(59)", and the
        // sixtieth message resets the count to 60 and re-enables the button.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                countdown--;
                // The count still moves after unbind has cleared the view, but no view is touched.
                if (resistSendCode == null) return;
                if (countdown > 0) {
                    resistSendCode.setText("(" + countdown + ")后重新获取");
                    resistSendCode.setClickable(false);
                    resistSendCode.setEnabled(false);
                } else {
                    countdown = 60;
                    resistSendCode.setClickable(true);
                    resistSendCode.setEnabled(true);
                    resistSendCode.setText("获取验证码");
                }
            }
        };
        sendCodePresenter = new SendCodePresenter(this, AccountModel.newInstance());
        addPresenter(sendCodePresenter);
        registerPresenter = new RegisterPresenter(this, AccountModel.newInstance());
        addPresenter(registerPresenter);
        loginPresenter = new LoginPresenter(this, AccountModel.newInstance());
        addPresenter(loginPresenter);
    }

    @Override
    public void showSendCodeResult(String s) {
        showToast("获取成功");
        // Each successful send starts a fresh ticker thread.
        thread = new Thread(new MyThread());
        thread.start();
    }



    /**
     * Sends one message with what 1 per second, as many times as countdown held when the loop
     * began.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            // The handler alone changes countdown: this thread counts its own ticks.
            for (int tick = countdown; tick > 0; tick--) {
                try {
                    Thread.sleep(1000);
                    //向UI主线程发送消息
                    Message msg = Message.obtain();
                    //自定义一个msg标志
                    msg.what = 1;
                    //发送消息
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    // An interrupt from onDestroy ends the ticker without sending more messages.
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止倒计时，移除所有消息
        if (thread != null) thread.interrupt();
        // Drops ticks already queued so none reach the handler after destruction; interrupting
        // alone would not clear a message posted just before it.
        mHandler.removeMessages(1);
    }

    @Override
    public void showRegisterResult(String s) {
        showToast("注册成功");
        // Saves the phone, then logs in with the phone and password captured when register was
        // tapped.
        DataUtil.setPhone(phone);
        LoginInput loginInput = new LoginInput(phone, password);
        BaseInputBean<LoginInput> baseInputBean = new BaseInputBean<>(loginInput);
        loginPresenter.login(baseInputBean);
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy_policy, R.id.resist_send_code, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                //用户协议
                startActivity(new Intent().setClass(mContext, AgreementActivity.class));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent().setClass(mContext, PolicyActivity.class));  //跳到隐私政策
                break;
            case R.id.resist_send_code:
                //获取验证码
                phone = etName.getText().toString().trim();
                // Only the trimmed length is checked here; the full phone format is checked on
                // register.
                if (phone.trim().length() == 11) {
                    SendCodeInput sendCodeInput = new SendCodeInput(phone, "5");
                    BaseInputBean<SendCodeInput> baseInputBean = new BaseInputBean<>(sendCodeInput);
                    sendCodePresenter.sendCode(baseInputBean);
                } else {
                    showToast("请输入正确手机号码");
                }
                break;
            case R.id.btn_register:
                phone = etName.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in this order and only the first failure is shown; a password needs
                // at least six characters after trimming.
                if (phone.isEmpty()) {
                    showToast("手机号码不能为空！");
                } else if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入十一位的手机号码！");
                } else if (password.isEmpty()) {
                    showToast("密码不能为空！");
                } else if (password.length() < 6) {
                    showToast("请输入大于或等于六位数的密码！");
                } else if (code.isEmpty()) {
                    showToast("验证码不能为空！");
                } else if (!checkBox.isChecked()) {
                    showToast("请先同意稻趣用户协议！");
                } else {
                    //注册
                    RegisterInput registerInput = new RegisterInput(code, password, phone);
                    BaseInputBean<RegisterInput> baseInputBean = new BaseInputBean<>(registerInput);
                    registerPresenter.register(baseInputBean);
                }
                break;
        }
    }

    @Override
    public void showLoginResult(UserBean result) {
        DataUtil.setLogin(true);
        DataUtil.setVip(result.getCategory());
        DataUtil.setPhone(phone);
        DataUtil.setHeadUrl(result.getHeadurl());
        DataUtil.setSex(result.getSex());
        DataUtil.setMemberId(result.getMemberId());
        DataUtil.setUserId(result.getId());
        DataUtil.setQm(result.getQm());
        DataUtil.setNickName(result.getNname());
        //绑定的QQ号
        DataUtil.setBindQQ(!TextUtils.isEmpty(result.getQqId()));
        //绑定的微信号
        DataUtil.setBindWx(!TextUtils.isEmpty(result.getWeixin()));
        //绑定的微博号
        DataUtil.setBindWeibo(!TextUtils.isEmpty(result.getWeiboId()));
        showToast("登录成功");
        // AppManager is asked to finish all activities, and MainActivity is started afterwards.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent().setClass(mContext, MainActivity.class));
    }
    @Override
    public void showSendThirdCodeResult(String s) {

    }


}
