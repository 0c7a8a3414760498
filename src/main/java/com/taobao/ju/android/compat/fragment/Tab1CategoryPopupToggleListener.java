/*
 * Toggles the category popup from a button, using the fragment's popup-shown flag to pick hide or
 * show, and records a quick-button click whose action value says which one happened.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class Tab1CategoryPopupToggleListener implements View.OnClickListener {

	final Tab1Fragment fragment;
	
	Tab1CategoryPopupToggleListener(final Tab1Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The flag is read before the call, so the tracked action names the change just made.
		if (fragment.mCatePopShow) {
			fragment.hideCategoryPopup(v);
			
			TrackUtil.click(fragment.getUTPageName(), v,  TrackParams.make(UTCtrlParam.JRT_BTN_QUICK).add(ParamType.PARAM_ACTION.getName(), "hide"));
		}
		else {
			fragment.showCategoryPopup(v);
			
			TrackUtil.click(fragment.getUTPageName(), v,  TrackParams.make(UTCtrlParam.JRT_BTN_QUICK).add(ParamType.PARAM_ACTION.getName(), "show"));
		}
	}

}
