/*
 * Registers a caller's receiver with the in-process LocalBroadcastManager for four tab-bar
 * actions.
 */
package com.taobao.ju.android.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.injectproviders.IPoplayerExtraProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation(singleton = true)
public class PoplayerExtraProvider implements IPoplayerExtraProvider{

	@Override
	public void registerTabbarBroadcastReceiver(Context paramContext,
			BroadcastReceiver paramBroadcastReceiver) {
		IntentFilter intentFilter = new IntentFilter("action_tabbar_updated");
		// 添加额外的Action选项
		intentFilter.addAction("tabbar_hide");
		intentFilter.addAction("tabbar_show");
		intentFilter.addAction("message");
		// The caller keeps the receiver and has to unregister it through the same
		// LocalBroadcastManager; only broadcasts sent locally reach it.
		LocalBroadcastManager.getInstance(paramContext).registerReceiver(
				paramBroadcastReceiver, intentFilter);
	}

}
