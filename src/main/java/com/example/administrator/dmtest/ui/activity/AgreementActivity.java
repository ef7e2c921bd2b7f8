/*
 * Shows the user agreement: onCreate inflates the agreement layout and initData only sets the
 * title, so no data is fetched and no state is kept.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

/**
 * Static user agreement screen, the twin of PolicyActivity.
 */
public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void initData() {
        setTitle("用户协议");
    }
}
