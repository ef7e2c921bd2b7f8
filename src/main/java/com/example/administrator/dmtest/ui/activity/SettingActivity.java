/*
 * Sets the title and gives each of the two rows a click that starts its own screen,
 * AccountSecurityActivity or LawActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

/**
 * Settings: the entries to account security and to the legal documents.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {
        setTitle("设置");
        // No extras are passed, and this screen is not finished, so Back from either screen
        // returns here.
        findViewById(R.id.item_account_security).setOnClickListener(v -> startActivity(new Intent(this, AccountSecurityActivity.class)));
        findViewById(R.id.item_law).setOnClickListener(v -> startActivity(new Intent(this, LawActivity.class)));
    }
}
