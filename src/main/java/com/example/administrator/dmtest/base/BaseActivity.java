package com.example.administrator.dmtest.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.zgg.commonlibrary.base.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: binds the views when the layout is set, then calls initData; detaches the
 * presenters when destroyed; shows toasts and a progress dialog; fills the common title bar.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected Context mContext;
    private List<BasePresenter> presenters = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        if (setStatusBarTranslate()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initData();
    }

    protected abstract void initData();

    /**
     * true lets the content draw under a transparent status bar.
     */
    protected boolean setStatusBarTranslate() {
        return false;
    }

    protected void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Shows the title in the common title bar (layout_title_bar), whose back closes the screen.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView tvTitle = findViewById(R.id.tv_bar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            findViewById(R.id.back).setOnClickListener(v -> finish());
        }
    }

    public void addPresenter(BasePresenter presenter) {
        presenters.add(presenter);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog shows, and after the screen is gone.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
