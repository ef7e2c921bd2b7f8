/*
 * Screen for writing a new daily post. The add button copies the text field into a preview, and
 * the post button sends that preview text with the current user id through SquarePresenter. A
 * successful result broadcasts an EventBusMessage, closes the screen and shows a toast; any other
 * result shows the server's message. The detail and list callbacks of the shared square contract
 * are left empty.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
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
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建日常页面
 */
public class AddDailyActivity extends BaseActivity implements SquareContract.View {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private SquarePresenter squarePresenter;
    private String contentStr;
    private String userId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_daily);
    }

    @Override
    protected void initData() {
        // Read once here and reused by every later post from this screen.
        userId = DataUtil.getUserId();
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        GlideHelper.loadCircleImage(mContext,iv_icon,DataUtil.getHeadUrl());
        tv_name.setText(DataUtil.getNickName());
    }

    /**
     * tv_title is bound but has no case, so its clicks fall to default and do nothing.
     */
    @OnClick({R.id.iv_post, R.id.iv_add, R.id.iv_back, R.id.tv_title})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // postSquare reads only the preview, so typed text that is never copied this way
                // is not sent.
                tv_content.setText(et_content.getText());
                KeyboardUtil.closeKeyboard(this);
                break;
            case R.id.iv_post:
                postSquare();

                break;
            default:
                break;
        }
    }

    private void postSquare() {
        contentStr = tv_content.getText().toString();
        // An empty preview, for example posting before pressing add, stops with a toast.
        // Whitespace-only text passes TextUtils.isEmpty and is sent.
        if (TextUtils.isEmpty(contentStr)) {
            showToast("请输入内容");
            return;
        } else {
            sendData();
        }
    }

    private void sendData() {
        final AddSquareInput input = new AddSquareInput(contentStr, userId, 1);
        input.setImg("1");
        squarePresenter.addSquare(input);
    }

    @Override
    public void showAddSquareResult(AddResult result) {
        // An EventBusMessage with no payload goes to any subscribers, and the toast is shown after
        // finish has been called.
        if (result.isSuccess == AddResult.Code.SUCCESS) {
            EventBus.getDefault().post(new EventBusMessage());
            finish();
            showToast("发布成功");
        } else {
            showToast(result.result);
        }

    }

    @Override
    public void showGetSquareDetailResult(SquareDetailBean bean) {

    }

    @Override
    public void showGetSquareListResult(PageResult<SquareBean> result) {

    }


}
