/*
 * Lets the user pick a special topic and publishes an article into it with two server calls in
 * order. initData loads the first page of topics through SweetArticlePresenter and lists their
 * names, and a tap records the chosen topic id. clickView needs that topic and the category stored
 * in DataUtil, then adds the article through AddArticlePresenter. When the new article id comes
 * back, saveSpecial links the user, the topic and the article. The final callback clears the
 * stored category and shows the confirmation dialog.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.administrator.dmtest.adapter.SpecAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.AddArticleReslut;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.contract.SweetArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticlePresenter;
import com.example.administrator.dmtest.mvp.presenter.SweetArticlePresenter;
import com.example.administrator.dmtest.uti.Conts;
import com.example.administrator.dmtest.uti.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishSpecialFragment extends BaseFragment implements SweetArticleContract.View,
        AddArticleContract.View {
    public final static String TAG = PublishSpecialFragment.class.getName();
    private SweetArticlePresenter sweetArticlePresenter;
    private AddArticlePresenter addArticlePresenter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    SpecAdapter adapter;
    /**
     * Id of the tapped topic, taken from data at the tapped position. clickView stops while it is
     * empty.
     */
    private String ztId;
    /**
     * Id of the article just created. It is known only after showAddArticleResult, and saveSpecial
     * sends it with the topic id.
     */
    private String wzId;
    private AddArticleInput input;
    /**
     * Beans of the loaded topic page, kept so that a row position maps back to its topic.
     */
    private List<SweetArticleBean> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special, container, false);
    }

    public static PublishSpecialFragment newInstance(AddArticleInput item) {

        PublishSpecialFragment articleFragment = new PublishSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = (AddArticleInput) getArguments().getSerializable("item");
    }

    @Override
    protected void initData() {
        sweetArticlePresenter = new SweetArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(sweetArticlePresenter);
        addPresenter(addArticlePresenter = new AddArticlePresenter(this, ArticleModel.newInstance()));

        // Requests page 1 with Conts.DEFAULT_SIZE rows once; no later page is requested in this
        // screen.
        ArticleInput articleInput = new ArticleInput(String.valueOf(1), String.valueOf(Conts.DEFAULT_SIZE), "1");
        BaseInputBean inputBean = new BaseInputBean(articleInput);
        sweetArticlePresenter.getSweetArticles(inputBean);

        adapter = new SpecAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The id comes from data at the same position, which works because names were
                // built from data in the same order.
                adapter.setSelectPosition(position);
                ztId = data.get(position).getId();
            }
        });
    }

    @Override
    public void showSweetArticleResult(PageResult<SweetArticleBean> result) {
        // Names are added in the order of data, which keeps row positions equal to indexes in
        // data.
        List names = new ArrayList();
        data = result.getData();
        for (SweetArticleBean article :data) {
           names.add(article.getZtname());
        }
        adapter.loadData(names);
    }

    @Override
    public void showSweetArticleDetailResult(PageResult<ArticleDetailBean> result) {

    }

    @Override
    public void showAddArticleResult(AddArticleReslut result) {
        // The article has to exist before it can be attached to a topic, so the topic request
        // waits for this id.
        wzId = result.getId();
        //发表专题文章
        saveSpecial();
    }

    @Override
    public void showPublishSpecialResult(String id) {
        //统一在这里清空
        DataUtil.setArticleType("");
        showDia();
    }

    @OnClick(R.id.btn_publish)
    public void clickView(View view) {

       if(TextUtils.isEmpty(ztId)){
           showToast("请选择需要投稿的专题");
           return;
       }

        // The category comes from DataUtil, which the category grid in PublishArticleFragment
        // sets. It is empty unless that grid was tapped first.
        String typeId = DataUtil.getArticleType();

        if(TextUtils.isEmpty(typeId)){
            showToast("请选择分类");
            return;
        }

        // Type and uid are written onto the argument object itself before it is sent.
        input.setType(typeId);

        String userId = DataUtil.getUserId();
        input.setUid(userId);
        BaseInputBean inputBean = new BaseInputBean(input);
        addArticlePresenter.addArticle(inputBean);

    }

    private void saveSpecial() {
        // This local input shadows the field and carries only the user id, the topic id and the
        // new article id.
        PublishSpecialInput input = new PublishSpecialInput(DataUtil.getUserId(),ztId,wzId);
        BaseInputBean inputBean = new BaseInputBean(input);
        addArticlePresenter.publishSpecial(inputBean);
    }

    /**
     * The same confirmation dialog as in PublishArticleFragment: it cannot be cancelled, spans 80%
     * of the screen width, and its button dismisses it and posts a "close" EventBusMessage.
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
        // A 720-pixel-wide display gives (int)(720 * 0.8) = 576 pixels.
        params.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕0.8
        params.gravity = Gravity.CENTER;    // 显示在中间
        dialogWindow.setAttributes(params);
    }

}
