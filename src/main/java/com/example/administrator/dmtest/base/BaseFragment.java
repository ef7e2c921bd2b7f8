package com.example.administrator.dmtest.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the fragments: subclasses inflate in onCreateView; the views are bound in onViewCreated,
 * then initData runs. The presenters made for a view are detached when that view is destroyed.
 * The progress dialog is the host screen's.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context mContext;
    private Unbinder unbinder;
    private List<BasePresenter> presenters = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initData();
    }

    protected abstract void initData();

    public void addPresenter(BasePresenter presenter) {
        presenters.add(presenter);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String msg) {
        ((BaseActivity) mContext).showProgress(msg);
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) mContext).hideProgress();
    }

    @Override
    public void onDestroyView() {
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
