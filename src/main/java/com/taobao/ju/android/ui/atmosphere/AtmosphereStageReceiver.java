/*
 * Handles stage-event broadcasts tagged with this layer's LUA_SIGN and passes them to the layer;
 * untagged events are left to the stage manager's own receiver.
 */
package com.taobao.ju.android.ui.atmosphere;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.sdk.util.LogUtil;

class AtmosphereStageReceiver extends BroadcastReceiver {
	final AtmosphereLayer layer;

	AtmosphereStageReceiver(AtmosphereLayer layer) {
		super();
		this.layer = layer;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			String type = intent.getStringExtra("LUA_SIGN");
			LogUtil.d("AtmosphereLayer", " AtmosphereLayer onReceive action:" + action);
			if ("com.taobao.ju.android.stage.event".equals(action)) {
				// Calling equals on the constant rejects a missing extra (null) without throwing.
				if (AtmosphereLayer.Lua_sign.equals(type)) {
					layer.onStageBroadcast(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
