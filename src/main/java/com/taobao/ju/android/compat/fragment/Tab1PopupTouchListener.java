/*
 * Closes the open category popup on the first touch-down and records a hide click.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class Tab1PopupTouchListener implements View.OnTouchListener{

	final Tab1Fragment fragment;
	
	Tab1PopupTouchListener(final Tab1Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Returns true only when the touch closed the popup, consuming the event; otherwise the
		// touch passes on, and move or up events never close the popup.
		boolean desc = false;
		if (fragment.mCatePopShow && event.getAction() == MotionEvent.ACTION_DOWN) {
			
			fragment.hideCategoryPopup(v);
			
			TrackUtil.click(fragment.getUTPageName(), v,  TrackParams.make(UTCtrlParam.JRT_BTN_QUICK).add(ParamType.PARAM_ACTION.getName(), "hide"));
			
			desc = true;
		}
		
		return desc;
	}
	
}
