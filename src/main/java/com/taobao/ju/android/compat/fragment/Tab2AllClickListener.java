/*
 * Opens the life list activity for the fragment's current city with the all category, then records
 * a more-list click with action all.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.compat.activity.LifeActivity;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 点击"全部"打开生活团购列表
 */
class Tab2AllClickListener implements View.OnClickListener {

	final Tab2Fragment fragment;
	
	Tab2AllClickListener(final Tab2Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(fragment.getActivity(), LifeActivity.class);
    	// The city comes from the fragment's mCity at click time, so it reflects any earlier city
    	// change.
    	intent.putExtra("city_name", fragment.mCity);
    	intent.putExtra("category_name", "全部");
		PageUtil.startByIntent(fragment.getActivity(), intent);
		TrackUtil.click(fragment.getUTPageName(), v, TrackParams.make(UTCtrlParam.SHT_LIST_MORE).add(ParamType.PARAM_ACTION.getName(), "all"));
	}
}
