/*
 * Reloads the fragment's web view when the refresh menu entry is clicked and records the refresh
 * click.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;

import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 聚宝盆菜单点击刷新页面
 */
class Tab4RefreshClickListener implements View.OnClickListener {

	final Tab4Fragment fragment;
	
	Tab4RefreshClickListener(final Tab4Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.mWebView.reload();
		TrackUtil.click(fragment.getUTPageName(), v, TrackParams.make(UTCtrlParam.JBP_BTN_Refresh));
	}

}
