/*
 * Runnable that checks the show-stage overlay and then refreshes the main activity's tab bar. If a
 * stage is still flagged as running or in its script phase, a stage controller exists, and the
 * stage view is not showing, the current stage is removed from the window. The running flag is
 * then cleared, the stage is saved as shown, and a long-time event is tracked. After that, a
 * tab-bar-change event is tracked with the current stage id, and the activity re-checks its tab
 * bar.
 */
package com.taobao.ju.android.ui.main;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.tabbar.showstage.IStageOverlay;
import com.taobao.ju.track.param.TrackEvent;

class StageCheckTask implements Runnable{

	final TabMainActivity activity;

	StageCheckTask(TabMainActivity activity){
	   this.activity=activity;
	}
	
	@Override
	public void run() {
		com.taobao.ju.android.sdk.util.LogUtil.debug("ShowStage", "&&&& callback checkAndUpdateTabbar  runing ");
		String stageId = "";
		if ((IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING || IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING) && activity.stageController != null) {
			// A stage whose view is visible is left in place; only a stage that is flagged but not
			// visibly showing gets removed.
			if (!IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING) {
				IStageOverlay currentStage = activity.stageController.getCurrentStage();
				if (currentStage != null) {
					com.taobao.ju.android.sdk.util.LogUtil.debug("ShowStage", "&&&& callback checkAndUpdateTabbar  removeStageFromWindow long time ");
					stageId = currentStage.getStageId();
					currentStage.removeStageFromWindow(true, false);
					IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
					currentStage.saveStageShowed();
					UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_SHOW_STAGE_LongTime).add(ParamType.PARAM_ITEM_ID.getName(), stageId));
				}
			}
		}
		
		// Without a controller, stageId stays empty, because the removal branch above also needs
		// the controller.
		if (activity.stageController != null) {
			stageId = activity.stageController.getCurrentStageId();
		}
		UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_SHOW_STAGE_TabbarChange).add(ParamType.PARAM_ITEM_ID.getName(), stageId));
		activity.checkAndUpdateTabbar();
	}
}
