/*
 * Collects the shop DSR list and shop id from the seller node, and the ju and item ids from the
 * ItemDetailTO, into the model for the shop-info area, which reports view type T_JHS_SHOP_INFO.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class ShopInfoModel extends MainViewModel{

	public ArrayList<SellerNode.ShopDsrInfo> shopDsrInfoList;
	public String shopId;
	public String juId;
	public String itemId;
	
	public ShopInfoModel(ComponentModel componentModel, NodeBundle currentBundle) {
		super(componentModel, currentBundle);
		if (currentBundle != null) {
			// Seller data and ext-object data are read independently, so either group can stay
			// null while the other is filled.
			if(currentBundle.sellerNode != null){
				shopDsrInfoList = currentBundle.sellerNode.shopDsrInfoList;
				shopId = currentBundle.sellerNode.shopId;
			}
			if(currentBundle.extObjNode != null){
				// extObjNode must be an ItemDetailTO, otherwise this cast throws
				// ClassCastException.
				ItemDetailTO info = (ItemDetailTO) currentBundle.extObjNode;
				if(info != null){
					juId = info.juId;
					itemId = info.itemId;
				}
			}
		}
	}

	@Override
	public int getViewModelType(){
		return ViewTypeRegistry.T_JHS_SHOP_INFO;
	}

}
