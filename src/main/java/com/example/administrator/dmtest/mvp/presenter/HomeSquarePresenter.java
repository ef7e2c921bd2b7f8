/*
 * Fetches the square list from the square model and passes the PageResult of SquareBean to the
 * view. Unlike the other request presenters here, it takes a GetHomeSquareInput instead of a
 * BaseInputBean. No progress is shown, and the result or error toast is dropped once isAttach is
 * false.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.PageObserver;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.HomeSquareContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;

import io.reactivex.disposables.Disposable;

public class HomeSquarePresenter extends HomeSquareContract.Presenter {

    public HomeSquarePresenter(HomeSquareContract.View view, SquareModel model) {
        super(view,model);
    }

    @Override
    public void getSquareList(GetHomeSquareInput mGetHomeSquareInput) {
        // The input is forwarded to getHomeSquareList unchanged, and no page state is kept between
        // calls.
        model.getHomeSquareList(mGetHomeSquareInput, new PageObserver<SquareBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(PageResult<SquareBean> pageResult) {
                if(isAttach){
                    view.showGetSquareListResult(pageResult);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String message) {
                if(isAttach){
                    view.showToast(message);
                }
            }
        });
    }
}
