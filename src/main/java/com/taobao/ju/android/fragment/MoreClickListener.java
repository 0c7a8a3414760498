/*
 * Click handler that opens TodayActivityGb from the owning Tab1FragmentGb, then records the click
 * for user tracking.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.activity.TodayActivityGb;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class MoreClickListener implements View.OnClickListener {
	final Tab1FragmentGb fragment;

	MoreClickListener(Tab1FragmentGb fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				TodayActivityGb.class);
		fragment.startActivity(intent);
		
		// Logged after navigation with the JRT_LIST_MORE control parameter and the action
		// parameter set to "all".
		UserTrackFacade.click(v, TrackParams.make(UTCtrlParam.JRT_LIST_MORE).add(ParamType.PARAM_ACTION.getName(), "all"));
	}

}
