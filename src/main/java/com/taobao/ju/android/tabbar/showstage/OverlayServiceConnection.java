/*
 * Links the Android service binding to a show-stage overlay. On connect it marks the overlay bound
 * and keeps the binder only if it is a LuaViewServiceBinder. It then posts the overlay's load task
 * on its handler when a run is still wanted and none is in progress. On disconnect it drops the
 * binder, which LuaViewLoadCallback checks before registering libraries.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractSDKConfig;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.Logger;

class OverlayServiceConnection implements ServiceConnection {

    final ShowStageOverlay overlay;

    OverlayServiceConnection(ShowStageOverlay showStageOverlay) {
        overlay = showStageOverlay;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Logger.d("ShowStage", " ShowStageOverlay onServiceConnected");
        // This is set before the type check, so a binder of another type still marks the overlay
        // as bound.
        overlay.mIsBound = true;
        if (service instanceof ILuaBridgeProvider.LuaViewServiceBinder) {
            overlay.mLuaBinder = (ILuaBridgeProvider.LuaViewServiceBinder) service;
            if (overlay.mHandler != null && InteractSDKConfig.SHOW_STAGE_NEED_RUNNING
                    && !overlay.isRunning()) {
                Logger.d("ShowStage",
                        " ShowStageOverlay onServiceConnected mLoadLuaView running");
                // Removing before posting keeps at most one copy of the load task queued when
                // connections repeat.
                overlay.mHandler.removeCallbacks(overlay.mLoadLuaView);
                overlay.mHandler.post(overlay.mLoadLuaView);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Logger.d("ShowStage", " ShowStageOverlay onServiceDisconnected");
        // Only the binder is cleared; mIsBound keeps its value.
        overlay.mLuaBinder = null;
    }
}
