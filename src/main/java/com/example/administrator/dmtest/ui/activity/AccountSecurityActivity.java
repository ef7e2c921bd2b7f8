/*
 * Shows the masked phone number, switches for binding WeChat, QQ and Weibo, and a logout button.
 * Bind flags read in initData lock already-bound switches on. Turning on an unbound switch records
 * a type code and runs ShareSDK authorization; its user-info callback packs the platform profile
 * into a ThirdLoginInput and opens ThirdBindActivity. Logout goes through a confirmation dialog
 * that clears stored data and restarts at the first login screen.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.ItemView;
import com.kyleduo.switchbutton.SwitchButton;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ValidateUtils;

import java.util.HashMap;

/**
 * 账号与安全
 */
public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.switch_wx)
    SwitchButton switch_wx;
    @BindView(R.id.switch_qq)
    SwitchButton switch_qq;
    @BindView(R.id.switch_weibo)
    SwitchButton switch_weibo;
    @BindView(R.id.item_phone)
    ItemView item_phone;
    /**
     * Copied from DataUtil in initData; checkChange reads them to skip platforms that are already
     * bound.
     */
    private boolean bindWx;
    private boolean bindQQ;
    private boolean bindWeibo;
    /**
     * Filled in onComplete from the platform's PlatformDb. type is set by checkChange just before
     * authorization and read back in that same callback.
     */
    private String sex;
    private String headurl;
    private String uid;
    private String name;
    private String type;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initData() {
        setTitle("账号与安全设置");
        bindWx = DataUtil.isBindWx();
        bindQQ = DataUtil.isBindQQ();
        bindWeibo = DataUtil.isBindWeibo();
        item_phone.setContent(ValidateUtils.phoneNoHide(DataUtil.getPhone()));
        // A bound platform's switch is checked and disabled so it cannot be turned off here;
        // unbound switches keep their layout state. If the change listener is already attached,
        // setChecked fires checkChange with true, and the bind flag tested there stops it from
        // starting authorization.
        if (bindWx) {
            switch_wx.setChecked(bindWx);
            switch_wx.setEnabled(false);
        }
        if (bindQQ) {
            switch_qq.setEnabled(false);
            switch_qq.setChecked(bindQQ);
        }
        if (bindWeibo) {
            switch_weibo.setChecked(bindWeibo);
            switch_weibo.setEnabled(false);
        }
    }

    @OnClick({R.id.exit_login_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.exit_login_btn) {
            showDia();
        }
    }

    @OnCheckedChanged({R.id.switch_wx, R.id.switch_qq, R.id.switch_weibo})
    public void checkChange(CompoundButton compoundButton, boolean isChecked) {
        // Only turning a switch on does anything; turning one off is ignored. Each platform stores
        // its own type string before authorization, because the callback builds the bind request
        // from it.
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.switch_wx:
                    if (!bindWx) {
                        type = "1";
                        authorization(Wechat.NAME);
                    }
                    break;
                case R.id.switch_weibo:
                    if (!bindWeibo) {
                        type = "2";
                        authorization(SinaWeibo.NAME);
                    }
                    break;
                case R.id.switch_qq:
                    if (!bindQQ) {
                        type = "3";
                        authorization(QQ.NAME);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 第三方授权并获取用户资料
     **/
    private void authorization(String platformName) {
        // Progress is hidden by whichever callback arrives: onComplete for any action, but onError
        // and onCancel only for the user-info action.
        showProgress("加载中。。。");
        Platform platform = ShareSDK.getPlatform(platformName);
        // 移除授权状态和本地缓存
        platform.removeAccount(true);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);

        //授权回调监听，监听oncomplete，onerror，oncancel三种状态
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                hideProgress();
                if(action == Platform.ACTION_USER_INFOR){
                    PlatformDb platDB = platform.getDb();
                    String userGender = platDB.getUserGender();
                    // Any gender other than "m", including null, maps to "2".
                    sex = "m".equals(userGender) ? "1" : "2";
                    headurl = platDB.getUserIcon();
                    uid = platDB.getUserId();
                    name = platDB.getUserName();
                    ThirdLoginInput thirdLoginInput = new ThirdLoginInput();
                    thirdLoginInput.setHeadurl(headurl);
                    thirdLoginInput.setNname(name);
                    thirdLoginInput.setSex(sex);
                    thirdLoginInput.setThirdID(uid);
                    thirdLoginInput.setType(type);
                    // The profile travels as the "item" extra, so ThirdLoginInput must be
                    // Serializable or Parcelable for putExtra to accept it.
                    Intent intent = new Intent(mContext, ThirdBindActivity.class);
                    intent.putExtra("item",thirdLoginInput);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (action == Platform.ACTION_USER_INFOR){
                    showToast(throwable.getMessage());
                    hideProgress();
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (action == Platform.ACTION_USER_INFOR){
                    showToast("授权取消");
                    hideProgress();
                }
            }
        });
        // A missing client only produces a toast, and the flow continues.
        if(!platform.isClientValid()){
            showToast("未安装客户端");
        }

        // When authorization is already valid the method stops here with a toast, and no profile
        // request is made.
        if (platform.isAuthValid()) {
            showToast("已经授权过了");
            return;
        }
        // 执行登录，登录后在回调里面获取用户资料
        ShareSDK.setActivity(this);
        // Passing null requests the authorized user's own profile, which arrives in the listener
        // above as ACTION_USER_INFOR.
        platform.showUser(null);
    }
    private void showDia() {
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_exit,null);
        Button exitBtn=view.findViewById(R.id.btn_exit);
        Button cancerBtn=view.findViewById(R.id.btn_cancer);
        // Not cancelable, so back or an outside touch does not close it; only the two buttons do.
        final AlertDialog alertDialog=new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored data is cleared and every activity tracked by AppManager is finished
                // before the login screen starts, so none of those screens remain behind it.
                alertDialog.dismiss();
                DataUtil.clearData();
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(mContext,FirstLoginActivity.class));
            }
        });
        cancerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Width and gravity are changed after show: the width becomes 80% of the display width,
        // for example 864 px on a 1080 px screen, and the dialog is centered.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        Window window=alertDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width =(int)(display.getWidth()*0.8);
        lp.gravity= Gravity.CENTER;
        window.setAttributes(lp);
    }
}
