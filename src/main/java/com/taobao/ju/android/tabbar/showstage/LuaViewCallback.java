/*
 * Handles the two results of the asynchronous Lua view load, reaching the overlay through the task
 * that started it. onLuaViewCreated stores the view, registers base libraries with Lua_sign and
 * places the view in the window, then calls notifyInhibition on success or clears the need-running
 * flag on failure. onExecuted removes the stage from the window and sends a tracking event when
 * the script reports failure.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.StageConstants;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.event.TrackEvent;

class LuaViewCallback implements ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback {

	final LoadLuaViewTask loadTask;
	
	LuaViewCallback(LoadLuaViewTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public void onLuaViewCreated(View view) {
		LogUtil.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  01");
		loadTask.overlay.stageView = view;
		
		boolean isAdd = false;
		// If the service returns a null view, or the binder was dropped by a disconnect, isAdd
		// stays false and the flag is cleared, yet the running tracking event below is still sent.
		if (loadTask.overlay.stageView != null && loadTask.overlay.luaBinder != null) {
			LogUtil.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  02");
			loadTask.overlay.luaBinder.registerBaseLibsToShowStage(loadTask.overlay.stageView, ShowStageOverlay.Lua_sign);
			isAdd = loadTask.overlay.addViewToWindow();//先放置到屏幕上，但不可见
		}
		
		if (isAdd) {
			LogUtil.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  03");
			loadTask.overlay.notifyInhibition();
		} else {
			StageConstants.SHOW_STAGE_NEED_RUNNING = false;
		}

		UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_SHOW_STAGE_LuaRunning).add(ParamType.PARAM_ITEM_ID.getName(), loadTask.overlay.getStageId()));
	}

	@Override
	public void onExecuted(View view, boolean success) {
		// Any exception from removing the stage or sending the event is caught and printed, so it
		// never leaves this callback.
		try {
			LogUtil.d("ShowStage"," ShowStageOverlay createAndLoadAsync onExecuted : "+ success);
			if(!success){
				loadTask.overlay.removeStageFromWindow(true,false);
				UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_SHOW_STAGE_Interfere).
						add(ParamType.PARAM_ITEM_ID.getName(), loadTask.overlay.getStageId()).
						add(ParamType.PARAM_ERROR.getName(), "LuaScript运行出错"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
