/*
 * Operations a bottom bar view exposes: going to buy or cart, closing the sku panel, applying a
 * style and showing an error.
 */
package com.taobao.tao.sku.view.bottombar;

import com.taobao.tao.sku.entity.bean.BottomBarStyleVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBottomBarView extends IBaseSkuView{

	void finishSku();
	
	void navi2buy();
	
	void navi2cart();
	
	void setBottomBarStyle(BottomBarStyleVO bottomBarConfig);
	
	void showCommonError(String errorMsg);
}
