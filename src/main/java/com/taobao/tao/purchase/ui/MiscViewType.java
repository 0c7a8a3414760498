/*
 * Integer keys for the auxiliary views, passed as viewType to MiscViewFactory.make, where each
 * value selects one widget.
 */
package com.taobao.tao.purchase.ui;

public interface MiscViewType {

	/**
	 * 浮动通知
     */
	static final int FLOAT_TIPS = 0; 
	
	/**
	 * 选购面板的actionbar
     */
	static final int ACTION_BAR = 1; 
	
	/**
	 * 页面的底部栏
     */
	static final int BOTTOM_BAR = 2; 	
	
	/**
	 * 进度条
     */
	static final int PROGRESS_BAR = 3; 
	
	/**
	 * 帮人购物提示
     */
	static final int HEEP_SHOPPING_TIPS = 4; 
	
}
