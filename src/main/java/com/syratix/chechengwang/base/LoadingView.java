package com.syratix.chechengwang.base;

/**
 * Contract for a view that shows an error message and shows or hides a loading state.
 */
public interface LoadingView {

    void showError(String errorMassage);

    void showLoading();

    void hideLoading();
}
