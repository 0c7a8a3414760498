/*
 * On any broadcast, ignores the intent and calls LWFactory.createLWAPI() so the shared API
 * instance exists.
 */
package com.selrovel.openapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LWReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 确保 SDK 实例已创建
		LWFactory.createLWAPI();
	}

}
