/*
 * Shows a screen titled 法律文件 (legal documents) with two items, each opening its own activity: the
 * agreement item starts AgreementActivity and the policy item starts PolicyActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

public class LawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
    }

    @Override
    protected void initData() {
        setTitle("法律文件");
    }

    /**
     * Clicks arrive through LawActivity_ViewBinding, which listens on both ids; any other id falls
     * to the empty default.
     */
    @OnClick({R.id.item_agreement, R.id.item_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_policy:
                startActivity(new Intent().setClass(this,PolicyActivity.class));
                break;
            case R.id.item_agreement:
                startActivity(new Intent().setClass(this,AgreementActivity.class));
                break;
            default:
                break;

        }
    }
}
