/*
 * Runs a check on the show-stage overlay. If the shared InteractConfig flags mark a stage as
 * running or Lua-showing while no stage view is showing, it removes the current overlay, clears
 * the running flag, saves the stage as shown and reports a long-display event. It then reports a
 * tab-bar-change event with the controller's current stage id and has the activity refresh its tab
 * bar.
 */
package com.taobao.ju.android.ui.main;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.tabbar.showstage.IStageOverlay;
import com.taobao.ju.track.builder.TrackBuilder;

class TabMainStageCheckRunnable implements Runnable {

    final TabMainActivity activity;

    TabMainStageCheckRunnable(TabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.d("ShowStage", "&&&& callback checkAndUpdateTabbar  runing ");
        // This initial value is only reported when stageController is null, since otherwise the id
        // is reread from the controller below.
        String stageId = "";
        IStageOverlay overlay;
        // stageController is null-checked here before getCurrentStage is called on it.
        if ((IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING || IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING)
                 && activity.stageController != null
                && !IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING
                ) {// 当前的视图
            overlay = activity.stageController.getCurrentStage();
            if (overlay != null) {
                Logger.d("ShowStage", "&&&& callback checkAndUpdateTabbar  removeStageFromWindow long time ");
                stageId = overlay.getStageId();
                overlay.removeStageFromWindow(true, false);
                // Clearing this flag keeps the branch from firing again on a later run, unless
                // SHOW_STAGE_LUA_SHOWING is still set.
                IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
                overlay.saveStageShowed();// 缓存下


                // 上报长时间展示
                UserTrackHelper.ext(TrackBuilder
                        .make(UTCtrlParam.EXT_SHOW_STAGE_LongTime)
                         .add(ParamType.PARAM_ITEM_ID.name, stageId));
            }
        }

        // Rereading the id from the controller overwrites the removed overlay's id, so the tab-bar
        // event carries whatever stage the controller now reports.
        if (activity.stageController != null) {
            stageId = activity.stageController.getCurrentStageId();
        }

        // utTabbchange
        UserTrackHelper.ext(TrackBuilder.make(
                        UTCtrlParam.EXT_SHOW_STAGE_TabbarChange).add(
                        ParamType.PARAM_ITEM_ID.name, stageId));
        // The tab bar refresh runs last, after any overlay removal and both tracking events.
        activity.checkAndUpdateTabbar();
    }
}
