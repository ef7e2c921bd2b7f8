/*
 * Runs a one-question-per-page quiz. Each TestBean from TestBean.getTestModel() gets a
 * pre-inflated page, shown by the ViewPager through the inner MyAdapter. Only the current page is
 * populated: loadView binds its title and the single shared MinsuTestAdapter of options, and an
 * option click stores that option's score on the bean. The page-change listener keeps selectPage
 * in step and refreshes the counter, the button text and the page content. The next button either
 * advances a page or, on the last page, sums the stored scores and hands the total to
 * TestResultActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.MinsuTestAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.TestBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MinsuTestActivity extends BaseActivity {
    @BindView(R.id.view_pager) ViewPager view_pager;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.tv_next) TextView tv_next;
    /**
     * Index of the page on screen. Both onPageSelected and the next button write it, and it drives
     * the counter and the last-page test.
     */
    private int selectPage;
    private MyAdapter adapter;
    /**
     * One inflated page per entry of list, in the same order, so page i shows question i. It is
     * filled in initData before loadView(0) reads it.
     */
    private List<View> views = new ArrayList<>();
    /**
     * One option adapter is shared by every page. loadView moves it to the current page's
     * RecyclerView, so only the page loaded last shows live options.
     */
    private MinsuTestAdapter minsuTestAdapter;
    /**
     * Each bean's selectScore holds the score of the chosen option, and getScore adds these up.
     */
    private List<TestBean> list = TestBean.getTestModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minsu_test);
    }

    @Override
    protected void initData() {
        setTitle("测试");

        minsuTestAdapter = new MinsuTestAdapter(mContext);
        adapter = new MyAdapter();
        view_pager.setAdapter(adapter);
        // Keeps one page on each side attached. The pages come from the views list either way, so
        // their views are reused, not rebuilt.
        view_pager.setOffscreenPageLimit(1);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage = position;
                setBottomText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        for (TestBean testBean : list) {
            // Inflated with no parent; the pager adds the view to its container later, in
            // instantiateItem.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_minsu_view, null);
            views.add(view);
        }

        // Page 0 is bound directly here; the listener reacts only to later page changes.
        loadView(0);
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            // With 5 questions, pages 0 to 3 advance and page 4 ends the test. setCurrentItem
            // fires onPageSelected, which sets selectPage again and reloads the page.
            if (selectPage < list.size() - 1) {
                selectPage += 1;
                view_pager.setCurrentItem(selectPage);
            } else {
                Intent intent = new Intent(mContext, TestResultActivity.class);
                // The total is passed as an int under the key "item". A question with no choice
                // adds whatever its selectScore already holds.
                intent.putExtra("item", getScore());
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Resets the shared adapter's selection to -1 before loading the new options, then attaches it
     * to this page's grid. More than 4 options gives 3 columns, otherwise 2: 6 options fill 3x2
     * and 4 options fill 2x2. The bean's stored selectScore is left as it was.
     */
    private void loadView(int index) {
        View view = views.get(index);
        minsuTestAdapter.setSelectNum(-1);
        TestBean testBean = list.get(index);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tv_title = view.findViewById(R.id.tv_title);

        tv_title.setText(testBean.title);

        List<TestBean.OptionBean> optionBeanList = testBean.optionBeanList;
        minsuTestAdapter.loadData(optionBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, optionBeanList.size()>4?3:2));
        recyclerView.setAdapter(minsuTestAdapter);
        // The listener is replaced on each load so that it captures the current testBean. The
        // selection read back from the adapter indexes that bean's option list.
        minsuTestAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                minsuTestAdapter.setSelectNum(position);
                int selectNum = minsuTestAdapter.getSelectNum();
                testBean.selectScore = testBean.optionBeanList.get(selectNum).score;
                Logger.d("selectScore: " + testBean.selectScore);
            }
        });
    }

    /**
     * Shows a 1-based counter, so page 0 reads "1". The last page labels the button "查看结果" (view
     * result) and every other page "下一题" (next question). The page content is then reloaded.
     */
    private void setBottomText() {
        tv_num.setText(String.valueOf(selectPage + 1));

        if (selectPage == list.size() - 1)
            tv_next.setText("查看结果");
        else tv_next.setText("下一题");

        loadView(selectPage);
    }

    /**
     * Adds up selectScore across all questions, answered or not.
     */
    private int getScore() {
        int totalScore = 0;
        for (TestBean bean : list) {
            totalScore += bean.selectScore;
        }
        Logger.d("totalScore: " + totalScore);
        return totalScore;
    }

    /**
     * Serves the pre-inflated views. instantiateItem attaches the view for a position and
     * destroyItem detaches it, while the view stays in views for reuse. isViewFromObject compares
     * by identity because the page key is the view itself.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
