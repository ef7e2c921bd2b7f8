package com.example.administrator.dmtest.base;

/**
 * Holds the view and the model for a contract's presenter. isAttach turns false once the host
 * screen is gone, so late results are dropped.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    protected V view;
    protected M model;
    protected boolean isAttach = true;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Called by the host screen when it is destroyed. The view is kept (not nulled), because some
     * presenters still hide their progress without checking isAttach.
     */
    public void detach() {
        isAttach = false;
    }
}
