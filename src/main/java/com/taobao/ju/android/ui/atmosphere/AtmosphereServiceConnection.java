/*
 * Binder callbacks for the atmosphere layer. On connect, the layer is marked bound and a lua
 * bridge binder is kept. If a load is scheduled but the layer is not yet attached, the load task
 * is posted again so it can run now that a binder exists. On disconnect the binder is cleared.
 */
package com.taobao.ju.android.ui.atmosphere;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.LogUtil;

class AtmosphereServiceConnection implements ServiceConnection {
	final AtmosphereLayer layer;

	AtmosphereServiceConnection(AtmosphereLayer layer) {
		this.layer = layer;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		LogUtil.d("AtmosphereLayer", " AtmosphereLayer onServiceConnected");
		// Set to true even when the binder is of an unexpected type.
		layer.serviceBound = true;
		// A binder of any other type leaves luaBinder unchanged.
		if (service instanceof ILuaBridgeProvider.LuaViewServiceBinder) {
			layer.luaBinder = ((ILuaBridgeProvider.LuaViewServiceBinder) service);
			if (null != layer.handler && layer.loadScheduled && !layer.isLayerAttached()) {
				LogUtil.d("AtmosphereLayer", " AtmosphereLayer onServiceConnected mLoadLuaView running");
				// Removing first means a load task already queued runs once, not twice.
				layer.handler.removeCallbacks(layer.loadLuaViewRunnable);
				layer.handler.post(layer.loadLuaViewRunnable);
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		LogUtil.d("AtmosphereLayer", " AtmosphereLayer onServiceDisconnected");
		// With luaBinder null, preShowStage and the load task skip loading until the service
		// connects again.
		layer.luaBinder = null;
	}
}
