/*
 * Builds the buy-button widget model for the non-jhs layout from one of two sources, chosen by
 * EnvConfig.noju. With noju set, it fills only itemId, a one-element sellingPoints list and the
 * width. Otherwise it copies item status, selling points, the collection flag, the online window
 * and the ids from the bundle's ItemDetailTO. Its view type is T_NOTJHS_BUY_BUTTON.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class NotJhsBuyButtonModel extends com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel {

	/** 配置 */
	protected double weight;
	
	/** 商品状态*/
	public int itemStatus; 
	/** 卖点列表 */
	public ArrayList<String> sellingPoints;
	public boolean isCollected;
	public long onlineStartTime;
	public long onlineEndTime;
	public String itemId;
	public String juId;
    public ItemDetailTO itemDetailTO;
	@Override
	public double getWeight() {
		return weight;
	}
	@Override
	public int getMiniWidth() {
		return 100;
	}
	public NotJhsBuyButtonModel(ComponentModel componentModel, NodeBundle currentBundle) {
		super(componentModel, currentBundle);
        // The noju branch reads currentBundle.itemNode directly, so it needs a bundle that has an
        // item node; sellingPoints then holds just the item id, for example ["123"].
        if(EnvConfig.noju){
            itemId = currentBundle.itemNode.itemId;
            sellingPoints = new ArrayList<String>();
            sellingPoints.add(itemId);
            String weightString =  componentModel.mapping.getString("widthRatio");
            if(!TextUtils.isEmpty(weightString)){
                weight = Double.parseDouble(weightString);
            }
        } else if (currentBundle != null && currentBundle.extObjNode != null) {
            ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
            if (info != null) {
                itemStatus = info.itemDisplayStatus;
                sellingPoints = info.sellingPoints;
                isCollected = info.isCollected;
                onlineStartTime = info.onlineStartTime;
                onlineEndTime = info.onlineEndTime;
                // itemId comes from the item node, not from ItemDetailTO as in PintuanButtonModel.
                itemId = currentBundle.itemNode.itemId;
                juId = info.juId;
                itemDetailTO = info;
            }
            // Width is parsed here even when info is null; a non-numeric widthRatio throws
            // NumberFormatException.
            String weightString = componentModel.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(weightString)) {
                weight = Double.parseDouble(weightString);
            }
        }
	}

	@Override
	public int getViewModelType(){
		return ViewTypeRegistry.T_NOTJHS_BUY_BUTTON;
	}

}
