/*
 * Runs on the overlay's handler to start an asynchronous Lua view load for the current stage
 * through the bound service binder. It skips all work while the delaying flag is set, and only
 * loads when the stage bean and a live binder exist and checkOtherFloate2 passes. It records the
 * chosen URL in loadedUrl and passes a LuaViewCallback that leads back to the overlay through this
 * task.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.text.TextUtils;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.StageConstants;
import com.taobao.ju.android.sdk.util.LogUtil;

class LoadLuaViewTask implements Runnable {

	final ShowStageOverlay overlay;

	LoadLuaViewTask(ShowStageOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void run() {

		LogUtil.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 01");

		if (StageConstants.SHOW_STAGE_DELAYING) {
			LogUtil.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 02");
		} else if (overlay.stageBean != null && overlay.luaBinder != null && overlay.luaBinder.isBinderAlive() && overlay.checkOtherFloate2()) {
			LogUtil.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 03");
			// A non-empty burl selects the whole b pair, so the plain pair is not a fallback: burl
			// "x" with an empty bsha256 fails the check below and clears the need-running flag.
			boolean isUseB = TextUtils.isEmpty(overlay.stageBean.burl) ? false : true;
			String mUrl = isUseB ? overlay.stageBean.burl : overlay.stageBean.url;
			String mSHA256 = isUseB ? overlay.stageBean.bsha256 : overlay.stageBean.sha256;

			if (!TextUtils.isEmpty(mUrl) && !TextUtils.isEmpty(mSHA256)) {
				LogUtil.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 04");
				overlay.loadedUrl = mUrl;
				overlay.luaBinder.createAndLoadAsync(mUrl, mSHA256, overlay.stageBean.luaPackage, new LuaViewCallback(this));
			} else {
				StageConstants.SHOW_STAGE_NEED_RUNNING = false;
			}
		}
	}
}
