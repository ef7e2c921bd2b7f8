/*
 * Shows the privacy policy screen: it loads the activity_policy layout and sets the title "隐私政策"
 * (privacy policy), with no other behavior.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

public class PolicyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
    }

    @Override
    protected void initData() {
        setTitle("隐私政策");
    }
}
