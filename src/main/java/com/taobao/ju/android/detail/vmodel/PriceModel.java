/*
 * Copies the price-related fields of the bundle's ItemDetailTO into a main view model: the
 * original and activity prices and their text forms, the online window, item status, and the sold
 * and remind counts. Its view type is T_JHS_PRICE.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class PriceModel extends MainViewModel{

	public long originPrice; // 原价
	public long activityPrice; //团购价
	public long onlineEndTime;
	public long onlineStartTime;
	public int itemStatus;
	public String pricePrefix;
	public long soldCount;
	public long remindCount;
	public String activityPriceText; //团购价
	public String originalIntervalPriceText;
	public String skuIntervalPriceText;
	public String pintuanPriceText;
	public PriceModel(ComponentModel componentModel, NodeBundle currentBundle) {
		super(componentModel, currentBundle);
		
		// extObjNode must be an ItemDetailTO; with no ext object, every field keeps its default of
		// 0 or null.
		if (currentBundle != null && currentBundle.extObjNode != null) {
			ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
			originPrice = info.originalPrice;
			activityPrice = info.activityPrice;
			onlineEndTime = info.onlineEndTime;
			onlineStartTime = info.onlineStartTime;
			itemStatus = info.itemDisplayStatus;
			pricePrefix = info.pricePrefix;
			soldCount = info.soldCount;
			remindCount = info.remindCount;
			activityPriceText = info.activityPriceText;
			originalIntervalPriceText = info.originalIntervalPriceText;
			skuIntervalPriceText = info.skuIntervalPriceText;
			// pintuanPriceText is set only when both juDuoDuo and its multi entry exist, and stays
			// null otherwise.
			if(info.juDuoDuo != null && info.juDuoDuo.multi != null){
				pintuanPriceText = info.juDuoDuo.multi.dPrice;
			}
			
		}
	}

	@Override
	public int getViewModelType(){
		return ViewTypeRegistry.T_JHS_PRICE;
	}
}
