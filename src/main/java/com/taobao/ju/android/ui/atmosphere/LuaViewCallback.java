/*
 * Receives the results of createAndLoadAsync. When the view is created, it is stored on the layer,
 * registered with the layer's sign and added to the window. If the view or binder is missing, or
 * adding fails, loadScheduled is cleared. If the script fails to execute, the stage is removed
 * from the window.
 */
package com.taobao.ju.android.ui.atmosphere;

import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.LogUtil;

class LuaViewCallback implements ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback {
	final LoadLuaViewTask task;

	LuaViewCallback(LoadLuaViewTask task) {
		this.task = task;
	}

	@Override
	public void onLuaViewCreated(View view) {
		LogUtil.d("TAG", " AtmosphereLayer createAndLoadAsync onLuaViewCreated  01");
		task.layer.atmosphereView = view;
		// Stays false when the view is null or the binder was cleared by a disconnect while
		// loading.
		boolean show = false;
		if (null != task.layer.atmosphereView && null != task.layer.luaBinder) {
			LogUtil.d("TAG", " AtmosphereLayer createAndLoadAsync onLuaViewCreated  02");
			task.layer.luaBinder.registerBaseLibsToShowStage(task.layer.atmosphereView, AtmosphereLayer.Lua_sign);
			show = task.layer.addViewToWindow();
		}
		if (show) {
			LogUtil.d("TAG", " AtmosphereLayer createAndLoadAsync onLuaViewCreated  03");
		} else {
			task.layer.loadScheduled = false;
		}
	}

	@Override
	public void onExecuted(View view, boolean success) {
		try {
			LogUtil.d("AtmosphereLayer", " AtmosphereLayer createAndLoadAsync onExecuted : "+success);
			if (!success) {
				// Runs even though the view was already added, so a failed script does not leave
				// the stage on screen.
				task.layer.removeStageFromWindow(true, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
