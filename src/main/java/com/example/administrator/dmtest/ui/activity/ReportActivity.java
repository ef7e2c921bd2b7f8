package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ReportAdapter;
import com.example.administrator.dmtest.base.BaseActivity;

import java.util.Arrays;

/**
 * Report: the user picks one reason and submits. There is no report service, so the screen only
 * confirms and closes.
 */
public class ReportActivity extends BaseActivity {
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {
        setTitle("举报");
        ReportAdapter adapter = new ReportAdapter(mContext);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.loadData(Arrays.asList(getResources().getStringArray(R.array.report_reason)));
        adapter.setOnItemViewClickListener((view, position) -> adapter.setSelectPosition(selectPosition = position));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (selectPosition < 0) {
                showToast("请选择举报原因");
                return;
            }
            showToast("举报成功，我们会尽快处理");
            finish();
        });
    }
}
