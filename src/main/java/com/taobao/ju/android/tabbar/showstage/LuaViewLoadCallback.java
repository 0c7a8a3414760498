/*
 * Handles the two callbacks the Lua bridge makes while loading a show-stage overlay, working on
 * the overlay held by the given load task. When the view is created, it registers the base
 * libraries through the overlay's binder, adds the view to the window, and then either notifies
 * inhibition or clears the global running flag. When the script has run and reports failure, it
 * removes the stage and records an interference event.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractSDKConfig;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;

class LuaViewLoadCallback implements ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback {

    final LoadLuaViewTask loadTask;

    LuaViewLoadCallback(LoadLuaViewTask luaViewTask) {
        loadTask = luaViewTask;
    }

    /***
     * lua view 创建好了回调
     * 
     * @param luaView
     */
    @Override
    public void onLuaViewCreated(View luaView) {
        Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  01");
        // The view is stored before the null check, so a null view still replaces any earlier one.
        loadTask.overlay.mLuaView = luaView;
        boolean result = false;
        // Registration needs both the view and the binder; if either is missing, result stays
        // false and the running flag is cleared below.
        if (loadTask.overlay.mLuaView != null && loadTask.overlay.mLuaBinder != null) {
            Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  02");
            loadTask.overlay.mLuaBinder.registerBaseLibsToShowStage(loadTask.overlay.mLuaView,
                    ShowStageOverlay.Lua_sign);
            result = loadTask.overlay.addViewToWindow();
        }
        if (result) {
            Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  03");
            loadTask.overlay.notifyInhibition();
        } else {
            // Clearing this flag stops OverlayServiceConnection from posting the load task again
            // on a later connect.
            InteractSDKConfig.SHOW_STAGE_NEED_RUNNING = false;
        }
        // This tracking event is sent on every call, whether or not the view was attached.
        UserTrackHelper.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_LuaRunning).add(
                ParamType.PARAM_ITEM_ID.name, loadTask.overlay.getStageId()));
    }

    /***
     * lua 执行后回调
     * 
     * @param luaView
     * @param res  结果true|false
     */
    @Override
    public void onExecuted(View luaView, boolean res) {
        // Any exception from removal or tracking is printed and swallowed, so the callback never
        // throws back into the bridge.
        try {
            Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onExecuted : " + res);
            if (!res) {
                loadTask.overlay.removeStageFromWindow(true, false);
                UserTrackHelper
                        .ext(TrackBuilder
                                .make(UTCtrlParam.EXT_SHOW_STAGE_Interfere)
                                .add(ParamType.PARAM_ITEM_ID.name, loadTask.overlay.getStageId())
                                .add(ParamType.PARAM_ERROR.name, "LuaScript运行出错"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
