/*
 * Fills the list from R.array.report_reason. A tapped row is stored in selectPosition and
 * highlighted by the adapter. On submit it builds a ReportInput from the user id, the two extras
 * and the chosen reason's text, and hands it to ReportPresenter. showReportResult then shows the
 * returned message before finishing.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ReportAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.bean.ReportInput;
import com.example.administrator.dmtest.mvp.contract.ReportContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.mvp.presenter.ReportPresenter;
import com.example.administrator.dmtest.uti.DataUtil;

import java.util.Arrays;

/**
 * Report: the user picks one reason and submits it with what is reported, the extras "type"
 * ("article", "project" or "square") and "id". The screen closes once the server accepts it.
 */
public class ReportActivity extends BaseActivity implements ReportContract.View {
    /**
     * -1 means no reason has been chosen yet; any tap sets it to a row index of 0 or more.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {
        setTitle("举报");
        ReportPresenter reportPresenter = new ReportPresenter(this, CommonModel.newInstance());
        addPresenter(reportPresenter);
        ReportAdapter adapter = new ReportAdapter(mContext);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.loadData(Arrays.asList(getResources().getStringArray(R.array.report_reason)));
        // Assigning inside the call keeps the field and the adapter's highlight on the same row.
        adapter.setOnItemViewClickListener((view, position) -> adapter.setSelectPosition(selectPosition = position));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (selectPosition < 0) {
                showToast("请选择举报原因");
                return;
            }
            // A missing "type" or "id" extra goes out as null.
            ReportInput input = new ReportInput(DataUtil.getUserId(), getIntent().getStringExtra("type"),
                    getIntent().getStringExtra("id"), adapter.getItem(selectPosition));
            reportPresenter.report(new BaseInputBean<>(input));
        });
    }

    @Override
    public void showReportResult(String result) {
        showToast(result);
        finish();
    }
}
