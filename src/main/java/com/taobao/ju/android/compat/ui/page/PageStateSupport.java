/*
 * Lets a page switch between content, no-data, no-network and loading display modes.
 */
package com.taobao.ju.android.compat.ui.page;

public interface PageStateSupport {
	/**
	 * 提供内容模式
	 */
	public void setPageModeContent();

	/**
	 * 提供无数据模式
	 */
	public void setPageModeNoData();

	/**
	 * 提供无网络模式
	 */
	public void setPageModeNoNetwork();

	/**
	 * 提供加载模式
	 */
	public void setPageModeLoading();
}
