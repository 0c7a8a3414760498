/*
 * Copies the short name, feature list, collection flag, ids, status and online window from the
 * bundle's ItemDetailTO into the model for the title area, which reports view type T_JHS_TITLE.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class TitleModel extends MainViewModel {

	/** 标题,短标题 */
	public String shortName;

	/** 卖点列表 */
	public ArrayList<String> itemFeatures;

	public boolean isCollected;
	
	public String juId;
	public String itemId;
	public int itemStatus; // 商品状态
	public long onlineEndTime;
	public long onlineStartTime;
	
	public ItemDetailTO itemDetailTO;

	public TitleModel(ComponentModel componentModel, NodeBundle currentBundle) {
		super(componentModel, currentBundle);
		// extObjNode must be an ItemDetailTO; without an ext object every field keeps its default
		// value.
		if (currentBundle != null && currentBundle.extObjNode != null) {
			ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
			shortName = info.shortName;
			itemFeatures = info.itemFeatures;
			isCollected = info.isCollected;
			juId = info.juId;
			itemId = info.itemId;
			itemStatus = info.itemDisplayStatus;
			onlineEndTime = info.onlineEndTime;
			onlineStartTime = info.onlineStartTime;
			// Keeps the whole ItemDetailTO, so fields not copied above stay reachable.
			itemDetailTO = info;
		}
	}

	@Override
	public int getViewModelType() {
		return ViewTypeRegistry.T_JHS_TITLE;
	}

}
