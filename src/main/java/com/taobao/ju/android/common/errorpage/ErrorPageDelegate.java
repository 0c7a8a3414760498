/*
 * Forwards each show and dismiss call unchanged to the IErrorPage in errorPage. A subclass must
 * set that field first, or every call throws NullPointerException.
 */
package com.taobao.ju.android.common.errorpage;

public class ErrorPageDelegate {

    protected IErrorPage errorPage;

    public void showNoNet() {
        errorPage.showNoNet();
    }

    public void showLoadingTimeout() {
        errorPage.showLoadingTimeout();
    }

    public void showNoData() {
        errorPage.showNoData();
    }

    public void showEmpty(int drawableEmptyResId) {
        errorPage.showEmpty(drawableEmptyResId);
    }

    public void dismiss() {
        errorPage.dismiss();
    }

    public void showLoading() {
        errorPage.showLoading();
    }
}
