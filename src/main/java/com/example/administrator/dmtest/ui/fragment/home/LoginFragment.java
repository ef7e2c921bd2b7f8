/*
 * Signs a user in with phone number and password. initData creates the login presenter and fills
 * both fields from the values DataUtil has saved. The login button checks the input and sends it
 * through the presenter. showLoginResult saves the returned profile and restarts at MainActivity.
 * The typed phone is kept in a field because the callback saves it after the request returns.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.LoginPresenter;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.ValidateUtils;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    public static final String TAG = "com.example.administrator.dmtest.ui.fragment.home.LoginFragment";

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Set by inputValidate; showLoginResult saves phone, so it holds the number last sent.
     */
    String phone, password;

    private LoginPresenter loginPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this, AccountModel.newInstance());
        addPresenter(loginPresenter);

        // This local shadows the field. Both fields are filled only when a phone is saved, and
        // then the saved password is filled as well.
        String phone = DataUtil.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            etName.setText(phone);
            etPassword.setText(DataUtil.getPassword());
        }
    }

    @OnClick({R.id.btn_login,R.id.btn_register})
    public void clickView(View view) {
        // The register button is bound too, but only the login id does anything here; a register
        // tap falls through.
        if (view.getId() == R.id.btn_login) {
            KeyboardUtil.closeKeyboard(getActivity());
            inputValidate();

        }
    }

    /**
     * Checks run in order: empty phone, phone format, empty password. The first failure shows its
     * toast and sends nothing, so empty phone and empty password together show only the phone
     * message.
     */
    private void inputValidate() {
        password = etPassword.getText().toString();
        phone = etName.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空！");
            return;
        }

        if (!ValidateUtils.isPhone(phone)) {
            showToast("请输入正确的手机号码！");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空！");
            return;
        }

        LoginInput input = new LoginInput(phone, password);
        BaseInputBean bean = new BaseInputBean(input);
        loginPresenter.login(bean);
    }


    @Override
    public void showLoginResult(UserBean bean) {
        DataUtil.setLogin(true);
        DataUtil.setVip(bean.getCategory());
        // Saves the number that was typed, not a value from the response.
        DataUtil.setPhone(phone);
        DataUtil.setHeadUrl(bean.getHeadurl());
        DataUtil.setSex(bean.getSex());
        DataUtil.setMemberId(bean.getMemberId());
        DataUtil.setUserId(bean.getId());
        DataUtil.setQm(bean.getQm());
        DataUtil.setNickName(bean.getNname());
        DataUtil.setBindQQ(!TextUtils.isEmpty(bean.getQqId()));
        DataUtil.setBindWx(!TextUtils.isEmpty(bean.getWeixin()));
        DataUtil.setBindWeibo(!TextUtils.isEmpty(bean.getWeiboId()));

        showToast("登录成功");
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent().setClass(mContext, MainActivity.class));
    }



}
