package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

/**
 * Static help screen. It only sets the layout and the title.
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initData() {
        setTitle("帮助");
    }
}
