/*
 * Carries no data; its type alone makes adapters pick the loading footer layout.
 */
package com.taobao.ju.android.search.model;

/**
 * 列表底部加载控件
 * 
 */
public class FooterLoadingMoreItem {

	public FooterLoadingMoreItem() {
	}
}
