/*
 * Passes stage-event broadcasts on to the owning AtmosphereLayer's onStageBroadcast, but only when
 * the intent's LUA_SIGN extra matches AtmosphereLayer.Lua_sign.
 */
package com.taobao.ju.android.ui.atmosphere;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.sdk.util.Logger;

class LuaStageEventReceiver extends BroadcastReceiver {
	final AtmosphereLayer layer;

	public void onReceive(Context context, Intent intent) {

    	try {
            final String action = intent.getAction();
            final String luaSign = intent.getStringExtra("LUA_SIGN");

            Logger.d(AtmosphereLayer.TAG," AtmosphereLayer onReceive action:" + action);
            
    		// A null action fails the literal comparison instead of throwing; any other action or
    		// sign is ignored.
    		if ("com.taobao.ju.android.stage.event".equals(action) && AtmosphereLayer.Lua_sign.equals(luaSign)) {
    			layer.onStageBroadcast(intent);
    		}
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    
	}

	LuaStageEventReceiver(AtmosphereLayer atmospherelayer) {
		layer = atmospherelayer;
	}
}
