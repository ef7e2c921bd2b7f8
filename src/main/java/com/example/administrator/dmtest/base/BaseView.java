package com.example.administrator.dmtest.base;

/**
 * What every presenter may ask of its screen, besides the contract's own result methods.
 */
public interface BaseView {
    void showToast(String msg);

    void showProgress(String msg);

    void hideProgress();
}
