/*
 * Lets the user pick an article category from a three-column grid, then submits the article passed
 * in through newInstance with that category and the current user id. The chosen id is kept in
 * typeId and mirrored into DataUtil. clickView checks the id, fills the shared AddArticleInput and
 * calls the presenter, whose success callback shows a confirmation dialog. Closing that dialog
 * posts a "close" EventBusMessage for subscribers elsewhere.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SelectAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.AddArticleReslut;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticlePresenter;
import com.example.administrator.dmtest.uti.DataUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishArticleFragment extends BaseFragment implements AddArticleContract.View {

    public static final String TAG = PublishArticleFragment.class.getName();
    private AddArticlePresenter addArticlePresenter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    SelectAdapter adapter;
    /**
     * Category id of the selected cell. It is null before any tap and empty after a deselect, and
     * clickView refuses to publish in either case.
     */
    private String typeId;
    /**
     * Article data handed in through the arguments. clickView writes the type and uid onto this
     * same object before sending it.
     */
    private AddArticleInput input;
    private String id;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish, container, false);
    }

    /**
     * Stores the article under the key "item" so onCreate can read it back. A fragment built any
     * other way has null arguments, and onCreate fails.
     */
    public static PublishArticleFragment newInstance(AddArticleInput item) {

        PublishArticleFragment articleFragment = new PublishArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read in onCreate so that input exists before any tap can reach
        // clickView.
        input = (AddArticleInput)getArguments().getSerializable("item");
    }

    @Override
    protected void initData() {
        addArticlePresenter = new AddArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(addArticlePresenter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter = new SelectAdapter(mContext));
        // Cells follow the order of R.array.publish, which is what ties each cell to the id
        // position + 1 set in the click listener.
        List list = Arrays.asList(getResources().getStringArray(R.array.publish));
        adapter.loadData(list);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Category ids are 1-based positions, so the first cell gives "1"; a deselected
                // cell (-1) gives "". The id is also stored in DataUtil so the special-topic
                // screen can read the same choice.
                typeId = position < 0 ? "" : String.valueOf(position+1);
                DataUtil.setArticleType(typeId);

            }
        });
    }

    @OnClick(R.id.btn_publish)
    public void clickView(View view){

        // TextUtils.isEmpty treats null and "" alike, which covers the state before any tap and
        // the state after a deselect.
        if(TextUtils.isEmpty(typeId)){
            showToast("请选择分类");
            return;
        }
        input.setType(typeId);

        // The user id is read from DataUtil on every publish. The type and uid go onto the
        // argument object itself, so a later publish overwrites the same instance.
        String userId = DataUtil.getUserId();
        input.setUid(userId);
        BaseInputBean inputBean = new BaseInputBean(input);
        addArticlePresenter.addArticle(inputBean);
    }
    @Override
    public void showAddArticleResult(AddArticleReslut result) {
        // Only the arrival of this callback matters; the result's contents are not read.
        showDia();
    }

    @Override
    public void showPublishSpecialResult(String result) {

    }

    /**
     * Shows a confirmation dialog that cannot be cancelled, centred and 80% of the screen width.
     * Its only exit is the button, which dismisses it and posts a "close" EventBusMessage on the
     * default bus.
     */
    private void showDia() {
        //加载自定义弹窗。
        View message_remind = LayoutInflater.from(mContext).inflate(
                R.layout.layout_send_article, null);
        Button btn_success = message_remind.findViewById(R.id.btn_success);     //按钮
        //创建并一个AlertDialog （用自定义的 布局）
        final AlertDialog myDialog = new AlertDialog.Builder(mContext)
                .setView(message_remind).setCancelable(false).create();
        btn_success.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
                EventBus.getDefault().post(new EventBusMessage("close"));
            }
        });
        //设置dialog的背景色透明
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();
        //以下代码对自定义弹窗大小进行了设置
        Display display = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a 1080-pixel-wide display the dialog becomes (int)(1080 * 0.8) = 864 pixels wide.
        params.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕0.8
        params.gravity = Gravity.CENTER;    // 显示在中间
        dialogWindow.setAttributes(params);
    }

}
