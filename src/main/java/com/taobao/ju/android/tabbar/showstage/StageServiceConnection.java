/*
 * Links the overlay to the Lua view service. On connect it sets serviceBound and keeps the binder
 * only when it is a LuaViewServiceBinder. It then re-posts loadLuaViewTask when a handler exists,
 * the need-running flag is set and the overlay is not running. On disconnect it nulls luaBinder,
 * which makes LoadLuaViewTask's binder check fail.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractConfig;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.LogUtil;

class StageServiceConnection implements ServiceConnection{

	final ShowStageOverlay overlay;
	
	StageServiceConnection(ShowStageOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		LogUtil.d("ShowStage", " ShowStageOverlay onServiceDisconnected");
		overlay.luaBinder = null;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		LogUtil.d("ShowStage", " ShowStageOverlay onServiceConnected");
		// This is set before the type check, so serviceBound is true even when a binder of another
		// type leaves luaBinder unchanged.
		overlay.serviceBound = true;
		if(!(service instanceof ILuaBridgeProvider.LuaViewServiceBinder)){
			return;
		}
		overlay.luaBinder = (ILuaBridgeProvider.LuaViewServiceBinder) service;
		if(overlay.handler != null && InteractConfig.SHOW_STAGE_NEED_RUNNING && !overlay.isRunning()){
			LogUtil.d("ShowStage", " ShowStageOverlay onServiceConnected mLoadLuaView running");
			// Pending copies are removed first, so this post leaves a single queued run of the
			// task.
			overlay.handler.removeCallbacks(overlay.loadLuaViewTask);
			overlay.handler.post(overlay.loadLuaViewTask);
		}
	}
}
