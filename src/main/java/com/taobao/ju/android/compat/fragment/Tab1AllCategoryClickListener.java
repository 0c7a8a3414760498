/*
 * Handles a tap on the all-categories control of the first tab: hides the cover mask and
 * underline, jumps the indicator to the first item, records that index as the last one, and sends
 * a click event for position 0.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class Tab1AllCategoryClickListener implements View.OnClickListener {

	final Tab1Fragment fragment;
	
	Tab1AllCategoryClickListener(final Tab1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		// Nothing happens, not even tracking, until the fragment's indicator exists.
		if (fragment.mIndicator != null) {
			
			fragment.mCoverMask.setVisibility(View.GONE);
			fragment.mLineView.setVisibility(View.GONE);
			
			//直接切换条目
			fragment.mIndicator.setCurrentItem(0);
			fragment.mLastItemIndex = 0;
			
			TrackUtil.click(fragment.getUTPageName(), v,  TrackParams.make(UTCtrlParam.JRT_BTN_CATEGORY).add(ParamType.PARAM_TITLE.getName(), "全部").add(ParamType.PARAM_ACTION.getName(), "click").add(ParamType.PARAM_POS.getName(), TrackUtil.getPos(0)));
		}
		
	}

}
