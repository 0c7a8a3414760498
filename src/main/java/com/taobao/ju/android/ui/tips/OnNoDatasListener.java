/*
 * Callback interface with a single no-argument noDatas method returning nothing.
 */
package com.taobao.ju.android.ui.tips;

/**
 * 数据为空监听
 */
public interface OnNoDatasListener {
	public void noDatas();
}
