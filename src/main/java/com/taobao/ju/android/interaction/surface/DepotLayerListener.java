/*
 * Logs each lifecycle stage of an InteractKey under the "Market" tag, skipping null keys. On UI
 * close it also hands the key back to the SurfaceDepot that owns it, so the depot can release it
 * and start the next queued interact.
 */
package com.taobao.ju.android.interaction.surface;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.utils.JuLog;

/**
 * 将SurfaceDepot功能注入InteractKey的接口
 * 
 *
 */
public class DepotLayerListener extends IInteractSDKProvider.BaseLayerListener {

	@Override
	public void onObjInit(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onObjInit() ");
		}
	}

	@Override
	public void onDataRequest(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onDataRequest() ");
		}
	}
	@Override
	public void onDataAnalysis(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onDataAnalysis() ");
		}
	}
	@Override
	public void onUiCreate(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onUiCreate() ");
		}
	}

	@Override
	public void onUiShow(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onUiShow()  key value = " + key.value + " priority = " + key.priority);
		}
	}

	@Override
	public void onUiClose(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onUiClose()  key value = " + key.value + " priority = " + key.priority);
			// key.surface is set by SurfaceDepot when the key is added and cleared when it is
			// removed. destroyInteract runs before doNextNeedInteract because the next mold can
			// start only once this key is no longer the depot's current key.
			if(key.surface != null && key.surface instanceof SurfaceDepot) {
				SurfaceDepot depot = (SurfaceDepot)key.surface;
				if(depot != null) {
					depot.destroyInteract(key);
					depot.doNextNeedInteract();
				}
			}
		}
	}
	
	@Override
	public void onDestroy(IInteractSDKProvider.InteractKey key) {
		if(key != null) {
			JuLog.d("Market", key.toString()+" | onDestroy() ");
		}
	}
	
}
