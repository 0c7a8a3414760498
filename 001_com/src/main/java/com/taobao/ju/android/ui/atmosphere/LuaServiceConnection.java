package com.taobao.ju.android.ui.atmosphere;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.Logger;

class LuaServiceConnection implements ServiceConnection {
	final AtmosphereLayer layer;

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		Logger.d(AtmosphereLayer.TAG," AtmosphereLayer onServiceConnected");
		layer.mIsBound = true;
		// A binder of any other type is ignored, and mLuaBinder stays unset.
		if (ibinder instanceof ILuaBridgeProvider.LuaViewServiceBinder){
			layer.mLuaBinder = (ILuaBridgeProvider.LuaViewServiceBinder)ibinder;
			// Starts the load that was requested before the binder arrived, but only if nothing is
			// running yet. A null mHandler means the layer has been destroyed.
			if(layer.mHandler != null && layer.mCouldRunning && ! layer.isRunning()){
				Logger.d(AtmosphereLayer.TAG," AtmosphereLayer onServiceConnected mLoadLuaView running");
				layer.mHandler.removeCallbacks(layer.mLoadLuaView);
				layer.mHandler.post(layer.mLoadLuaView);
			}
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		Logger.d(AtmosphereLayer.TAG," AtmosphereLayer onServiceDisconnected");
		// Only the binder is dropped. mIsBound stays true, so bindLuaService will not bind again.
		layer.mLuaBinder = null;
	}

	LuaServiceConnection(AtmosphereLayer atmospherelayer) {
		layer = atmospherelayer;
	}
}
