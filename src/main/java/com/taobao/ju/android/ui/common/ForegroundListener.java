/*
 * Keeps a JuActivity in step with app foreground and background switches through a background time
 * held in the app's cached variables. Going background tells AgooFacade and stores the current
 * server-synced time; coming foreground tells AgooFacade, refreshes the activity if that stored
 * time is over ten minutes old, and may clear it. The foreground check only has a time to compare
 * if a background event stored one earlier.
 */
package com.taobao.ju.android.ui.common;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.verify.Verifier;

class ForegroundListener implements AppForeground.Listener {
  final JuActivity activity;

  ForegroundListener(JuActivity juActivity) {
    activity = juActivity;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onBecameForeground() {
    AgooFacade.enterForeground();
    //后台超过10分钟，刷新主页面数据
    Long timeOfBackground = JuApp.getApp().getCachedVariables().getLastTimeOfBackground();
    // 1000 * 60 * 10 is 600000 ms: backgrounded at T and foregrounded at T + 600001 refreshes, at
    // exactly T + 600000 it does not; a null time skips the refresh.
    if (null != timeOfBackground && ServerTimeSynchronizer.getLocalServTime() - timeOfBackground > 1000 * 60 * 10) {   //10分钟 600 * 1000
      activity.autoRefreshWhenBecomeForeground();
    }
    // The stored time is cleared only when isLastOne(this) is true; otherwise it stays, and a
    // later foreground compares against the same earlier time.
    if(AppForeground.get(JuApp.getApp()).isLastOne(this)){
      JuApp.getApp().getCachedVariables().setLastTimeOfBackground(null);
    }
  }

  @Override
  public void onBecameBackground() {
    AgooFacade.enterBackgroud();
    //记录应用进入后台时间
    JuApp.getApp().getCachedVariables().setLastTimeOfBackground(ServerTimeSynchronizer.getLocalServTime());
  }
}
