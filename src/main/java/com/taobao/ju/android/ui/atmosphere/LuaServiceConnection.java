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
		layer.serviceBound = true;
		// A binder of any other type is ignored, and luaBinder stays unset.
		if (ibinder instanceof ILuaBridgeProvider.LuaViewServiceBinder){
			layer.luaBinder = (ILuaBridgeProvider.LuaViewServiceBinder)ibinder;
			// Starts the load that was requested before the binder arrived, but only if nothing is
			// running yet. A null handler means the layer has been destroyed.
			if(layer.handler != null && layer.loadScheduled && ! layer.isLayerAttached()){
				Logger.d(AtmosphereLayer.TAG," AtmosphereLayer onServiceConnected mLoadLuaView running");
				layer.handler.removeCallbacks(layer.loadLuaViewRunnable);
				layer.handler.post(layer.loadLuaViewRunnable);
			}
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		Logger.d(AtmosphereLayer.TAG," AtmosphereLayer onServiceDisconnected");
		// Only the binder is dropped. serviceBound stays true, so bindLuaService will not bind again.
		layer.luaBinder = null;
	}

	LuaServiceConnection(AtmosphereLayer atmospherelayer) {
		layer = atmospherelayer;
	}
}
