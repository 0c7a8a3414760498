/*
 * Posted on the layer's handler, this task starts async creation of the lua view only when the
 * data is valid, the binder is alive, a load is scheduled and the layer is not attached. Otherwise
 * it returns without changing anything. On success it records loadedUrl, hands the load to a
 * LuaViewCallback and logs a tracking event.
 */
package com.taobao.ju.android.ui.atmosphere;

import android.text.TextUtils;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.param.TrackEvent;

class LoadLuaViewTask implements Runnable {
	final AtmosphereLayer layer;

	LoadLuaViewTask(AtmosphereLayer layer) {
		this.layer = layer;
	}

	@Override
	public void run() {
		LogUtil.d("AtmosphereLayer", ">>>>>>> AtmosphereLayer mLoadLuaView running 01");
		if (layer.isLuaDataValid() && null != layer.luaBinder && layer.luaBinder.isBinderAlive() && layer.loadScheduled && !layer.layerAttached) {
			LogUtil.d("AtmosphereLayer", ">>>>>>> AtmosphereLayer mLoadLuaView running 02");
			String luaUrl = null;
			String luaMd5 = null;
			// With burl empty, url and sha256 are used. With burl set but bsha256 empty, the
			// schedule is cancelled below even if sha256 is present.
			boolean useCommonLua = TextUtils.isEmpty(layer.info.burl);
			luaUrl = useCommonLua ? layer.info.url : layer.info.burl;
			luaMd5 = useCommonLua ? layer.info.sha256 : layer.info.bsha256;
			if (TextUtils.isEmpty(luaUrl) || TextUtils.isEmpty(luaMd5)) {
				// Missing url or hash cancels the scheduled load instead of retrying.
				layer.loadScheduled = false;
			} else {
				LogUtil.d("TAG", ">>>>>>> AtmosphereLayer mLoadLuaView running 03");
				layer.loadedUrl = luaUrl;
				layer.luaBinder.createAndLoadAsync(luaUrl, luaMd5, layer.info.luaPackage, new LuaViewCallback(this));
				UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_HotSpot_Data));
			}
		}
	}
}
