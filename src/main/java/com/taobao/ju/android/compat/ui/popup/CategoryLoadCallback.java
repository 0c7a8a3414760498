/*
 * Listens for a category request on behalf of a popup window manager. It shows the manager's
 * loading mask before the UI task and hides it when the UI task ends. On success it turns the
 * response data into root categories and shows them with the remembered selected name, but only
 * while the popup is showing.
 */
package com.taobao.ju.android.compat.ui.popup;

import com.taobao.jusdk.BrandTranslator;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.BaseMtopListener;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CategoryLoadCallback extends BaseMtopListener {

	final String selectedName;
	final JuLifePopUpWindowManager owner;

	CategoryLoadCallback(JuLifePopUpWindowManager owner,
	    String selectedName2) {
		this.owner = owner;
		this.selectedName = selectedName2;
	}

	@Override
	public void onUIBefore(int what, Object object)
	    throws GenericException {
		super.onUIBefore(what, object);
		owner.showLoadingMaskLayout();
	}

	@Override
	public void onSuccess(int requestType, MtopResponse response,
	    BaseOutDo jsonData, Object paramObject) {
		// A null payload returns early, leaving the lists as they were.
		if (null == jsonData)
			return;
		ArrayList<CategoryMO> rootCategories = BrandTranslator
		    .translateCategory((ArrayList) jsonData
		        .getData());
		// If the popup was dismissed during the request, the translated categories are dropped
		// instead of shown.
		if (owner.popupWindow.isShowing()) {
			owner.hideAllLists();
			owner.showCategories(rootCategories, selectedName);
		}
	}

	@Override
	public void onUITaskEnd(int what, Object object) {
		super.onUITaskEnd(what, object);
		owner.hideloadingMaskLayout();
	}
}
