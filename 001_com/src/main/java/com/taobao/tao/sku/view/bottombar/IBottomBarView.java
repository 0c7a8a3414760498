/*
 * Contract through which a presenter drives the bottom bar's look, its error display and its
 * navigation, extending the base SKU view contract.
 */
package com.taobao.tao.sku.view.bottombar;

import com.taobao.tao.sku.model.bottombar.BottomBarState;
import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBottomBarView extends IBaseSkuView {
	/**
	 * 设置底部条显示样式
	 * @param bottomBarState
	 */
	void setBottomBarStyle(BottomBarState bottomBarState);
	
	/**
	 * bottomBar 显示错误
	 * @param errorInfo
	 */
	void showCommonError(String errorInfo);
	
	/**
	 * 跳转到购物车
	 */
	void navi2cart();
	
	/**
	 * 跳转到购买
	 */
	void navi2buy();
	
	void finishSku();
}
