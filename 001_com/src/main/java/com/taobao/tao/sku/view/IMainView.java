/*
 * Lists the navigation and close actions that a main sku view offers to its controller.
 */
package com.taobao.tao.sku.view;

import com.taobao.tao.sku.model.entity.ImageInfo;

public interface IMainView {
	
	public void naviToBuy();
	
	public void naviToCart();
	
	public void finishSku();
	
	public void requestClose();

	public void setArea(String areaId);

	public void viewLargeImage(ImageInfo info);
	

}
