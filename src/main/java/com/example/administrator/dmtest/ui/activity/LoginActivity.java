/*
 * Runs the phone-and-password login screen. It pre-fills the inputs from stored values, checks the
 * typed input and hands valid input to a LoginPresenter. On success it records the returned user
 * in DataUtil and switches to MainActivity. initData creates the presenter, so it must run before
 * any login click. The phone read by login is kept in a field because showLoginResult, called back
 * later, saves that same phone.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.LoginPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.ValidateUtils;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.login_btn)
    Button btn_login;
    @BindView(R.id.regiset_btn)
    TextView btn_register;
    /**
     * Created in initData and registered with addPresenter; login calls it, so a click before
     * initData would meet a null presenter.
     */
    private LoginPresenter loginPresenter;
    String password;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this, AccountModel.newInstance());
        addPresenter(loginPresenter);
        String savedPhone = DataUtil.getPhone();
        // The password is filled in only when a phone number was stored; with no saved phone both
        // inputs stay empty.
        if (!TextUtils.isEmpty(savedPhone)) {
            et_name.setText(savedPhone);
            et_password.setText(DataUtil.getPassword());
        }
    }

    @OnClick({R.id.iv_back, R.id.login_btn, R.id.regiset_btn, R.id.forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn://登陆
                KeyboardUtil.closeKeyboard(this);
                login();


                break;

            case R.id.regiset_btn://注册
                // Registration opens FirstLoginActivity with the extra item set to 1.
                startActivity(new Intent().setClass(this, FirstLoginActivity.class).putExtra("item", 1));
                break;
            case R.id.forget_password://忘记密码
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure. An empty phone shows only the empty-phone
     * toast, even if the password is also empty. A valid phone with an empty password reaches the
     * third toast. Only when all three checks pass is the input wrapped as LoginInput inside
     * BaseInputBean and sent to the presenter, whose reply arrives in showLoginResult.
     */
    private void login() {
        password = et_password.getText().toString();//获取用户输入的密码
        phone = et_name.getText().toString();//用户输入的手机号
        //如果手机号都没输入
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_LONG).show();
            //判断是否是正确的手机号码
        } else if (!ValidateUtils.isPhone(phone)) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {//密码为空则提示
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_LONG).show();
        } else {//当密码和账号都正确输入之后
            LoginInput loginInput = new LoginInput(phone, password);
            BaseInputBean inputBean = new BaseInputBean(loginInput);
            loginPresenter.login(inputBean);
        }
    }


    /**
     * 登录成功以后通知界面结果
     *
     * @param userBean 登录返回的用户信息
     */

    @Override
    public void showLoginResult(UserBean userBean) {
        DataUtil.setLogin(true);
        //记录登陆用户的vip信息
        DataUtil.setVip(userBean.getCategory());
        //记录用户的手机号
        DataUtil.setPhone(phone);
        DataUtil.setHeadUrl(userBean.getHeadurl());
        DataUtil.setSex(userBean.getSex());
        DataUtil.setMemberId(userBean.getMemberId());
        DataUtil.setUserId(userBean.getId());
        DataUtil.setQm(userBean.getQm());
        DataUtil.setNickName(userBean.getNname());
        // Each bind flag is true only when the matching id is non-empty; TextUtils.isEmpty treats
        // null as empty, so a missing QQ id stores false.
        DataUtil.setBindQQ(!TextUtils.isEmpty(userBean.getQqId()));
        DataUtil.setBindWx(!TextUtils.isEmpty(userBean.getWeixin()));
        DataUtil.setBindWeibo(!TextUtils.isEmpty(userBean.getWeiboId()));
        showToast("登录成功");
        // MainActivity is started only after finishAllActivity returns, so it is not among the
        // activities that call finishes.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent().setClass(this, MainActivity.class));
    }

}
