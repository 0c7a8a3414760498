/*
 * Forwards every show and dismiss call to errorPage, which a subclass assigns; it must be set
 * before any of these calls is made.
 */
package com.taobao.ju.android.errorpage;

class ErrorPageProxy {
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
	
	public void dismiss() {
		errorPage.dismiss();
	}

	public void showLoading() {
		errorPage.showLoading();
	}
}
