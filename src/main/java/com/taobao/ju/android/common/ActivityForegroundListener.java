/*
 * Tracks when the app goes to the background and comes back, on behalf of one JuActivity. Going to
 * the background stores the server-synchronized time in AppState. Coming back after more than that
 * interval triggers the activity's auto-refresh. The shared timestamp is cleared only by the
 * listener that AppForeground reports as last.
 */
package com.taobao.ju.android.common;

import com.taobao.ju.android.app.AgooBridge;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.AppContext;

class ActivityForegroundListener implements AppForeground.Listener {

	/**
	 * 在后台停留半个小时以上回到前台时,自动刷新
	 */
	final JuActivity activity;
	
	ActivityForegroundListener(JuActivity activity){
		this.activity = activity;
	}
	@Override
	public void onBecameForeground() {
		AgooBridge.enterForeground();
		Long lastTimeOfBackground = AppState.getInstance(AppContext.getApplication()).getLastTimeOfBackground();
		if (lastTimeOfBackground != null) {
			final long timeIntervalFromBackToForeground = ServerTimeSynchronizer.getLocalServTime() - lastTimeOfBackground;
			//停留半小时刷新
			if(timeIntervalFromBackToForeground > 1800000L){
				activity.autoRefreshWhenBecomeForeground();
			}
		}
		// The other listeners leave the stamp in place, so it is still there for them to compare
		// against.
		if(AppForeground.get(AppContext.getApplication()).isLastOne(this)){
			//最后一个界面回到foreground后,清空
			AppState.getInstance(AppContext.getApplication()).setLastTimeOfBackground(null);
		}
	}
	@Override
	public void onBecameBackground() {
		AgooBridge.enterBackgroud();
		AppState.getInstance(AppContext.getApplication()).setLastTimeOfBackground(ServerTimeSynchronizer.getLocalServTime());
	}
}
