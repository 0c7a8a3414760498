/*
 * Callback a component implements to react when its tab is selected.
 */
package com.taobao.ju.android.common;

public interface TabClick {
	/**
	 * Tab被选的回调
	 */
	public void onTabClick();
}
