/*
 * Builds a tag view model from a detail NodeBundle by casting its extObjNode to ItemDetailTO, then
 * copying the tag names and the fields of its verticalBizTO. With a null bundle or extObjNode,
 * every field stays null.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

/**
 * Tag model. showTagNames is set whenever extObjNode is set, while the six verticalBiz fields also
 * need verticalBizTO.
 */
public class TagModel extends MainViewModel {

	/** 通用标记 */
	public ArrayList<String> showTagNames;

	/** 垂直营销 */
	public ArrayList<String> verticalBizDesc;
	/**
	 * The logo URLs and colors are copied as plain strings, with no parsing or checks here.
	 */
	public String verticalBizPrimaryLogoUrl;
	public String verticalBizSecondaryLogoUrl;
	public String verticalBizBackColor;
	public String verticalBizSecondaryLogoDesc;
	public String verticalBizFrontColor;

	public TagModel(ComponentModel componentModel, NodeBundle currentBundle) {
		super(componentModel, currentBundle);

		if(currentBundle != null && currentBundle.extObjNode != null){
			// The cast throws ClassCastException out of the constructor if extObjNode holds any
			// type other than ItemDetailTO.
			ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
			// This shares the ItemDetailTO's list, so a change to that list also shows up here.
			showTagNames = info.showTagNames;
			// Without verticalBizTO, all verticalBiz fields stay null, including desc.
			if (info.verticalBizTO != null) {
				verticalBizDesc = info.verticalBizTO.desc;
				verticalBizPrimaryLogoUrl = info.verticalBizTO.primaryLogoUrl;
				verticalBizSecondaryLogoUrl = info.verticalBizTO.secondaryLogoUrl;
				verticalBizBackColor = info.verticalBizTO.backColor;
				verticalBizSecondaryLogoDesc = info.verticalBizTO.secondaryLogoDesc;
				verticalBizFrontColor = info.verticalBizTO.frontColor;
			}
		}
	}

	@Override
	public int getViewModelType(){
		return ViewTypeRegistry.T_JHS_TAG;
	}
}
