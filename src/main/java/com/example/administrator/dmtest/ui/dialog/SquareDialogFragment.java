/*
 * Bottom action dialog for one square post, with copy, report, cancel and delete actions. initData
 * reads the SquareBean from the "item" argument, shows the delete row only when the post's
 * create_user equals the current user id, and then sets up SquareDealPresenter. Copy and report
 * act and close at once. Delete waits for showDeleteResult, which shows a toast, posts an
 * EventBusMessage and then closes the dialog.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.bean.DeleteSquareInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.uti.DataUtil;

import org.greenrobot.eventbus.EventBus;

public class SquareDialogFragment extends BaseDialogFragment implements SquareDealContract.View {
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    private SquareBean bean;
    private SquareDealPresenter squareDealPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_square, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.animate_dialog);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {
        bean = (SquareBean) getArguments().getSerializable("item");
        if (bean != null) {
            // If the ids differ, the delete row keeps whatever visibility the layout gives it.
            if (bean.create_user.equals(DataUtil.getUserId())) {
                ll_delete.setVisibility(View.VISIBLE);
            }
        }
        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);
    }

    @OnClick({R.id.tv_copy, R.id.tv_report, R.id.tv_cancel, R.id.tv_delete})
    public void clickView(View view) {
        // Every action except delete dismisses right away; delete dismisses only after the server
        // answers.
        switch (view.getId()) {
            case R.id.tv_copy:
                copy();
                dismiss();
                break;
            case R.id.tv_report:
                report();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    private void delete() {
        // Assumes bean was present in the arguments; the request carries only the post id.
        squareDealPresenter.delete(new DeleteSquareInput(bean.id));
    }

    private void report() {
        // Tells ReportActivity that the target is a square post, and which one, through the "type"
        // and "id" extras.
        Intent intent = new Intent(mContext, ReportActivity.class).putExtra("type", "square").putExtra("id", bean.id);
        startActivity(intent);
    }

    private void copy() {
        // Needs the host activity for the clipboard service, so it runs before dismiss in
        // clickView.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("Label", bean.content);
        cm.setPrimaryClip(clipData);
        showToast("复制成功");
    }

    @Override
    public void showDeleteResult(String info) {
        showToast("删除成功");
        // A bare EventBusMessage lets subscribers react to the deletion.
        EventBus.getDefault().post(new EventBusMessage());
        dismiss();
    }

    @Override
    public void showAddCommentResult(String info) {

    }

    @Override
    public void showAddLikeResult(String info) {

    }

    @Override
    public void showAddStarResult(String info) {

    }
}
