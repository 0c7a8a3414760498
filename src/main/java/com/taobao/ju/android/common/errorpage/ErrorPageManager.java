package com.taobao.ju.android.common.errorpage;

/**
 * 错误页面管理类,此类对业务方暴露
 *
 */
public class ErrorPageManager {
	/**
	 * Set by subclass constructors. Every method here only forwards to it, so a call made before
	 * it is set throws NullPointerException.
	 */
	protected IErrorPage mErrorPage;

	/**
	 * error page 显示无网络
	 */
	public void showNoNet() {
		mErrorPage.showNoNet();
	}

	/**
	 * error page 显示加载超时
	 */
	public void showLoadingTimeout() {
		mErrorPage.showLoadingTimeout();
	}

	/**
	 * error page 显示无数据
	 */
	public void showNoData() {
		mErrorPage.showNoData();
	}

    /**
     * error page 显示空界面
     *
     * @param drawableResId 空界面资源文件
     */
    public void showEmpty(int drawableResId) {
    	mErrorPage.showEmpty( drawableResId);
    }

	/**
	 * error page 消失
	 */
	public void dismiss() {
		mErrorPage.dismiss();
	}

	/**
	 * error page 显示加载界面
	 */
	public void showLoading() {
		mErrorPage.showLoading();
	}
}
