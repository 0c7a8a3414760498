/*
 * Handles the cancel button of the save-traffic dialog by turning off its notify setting in shared
 * preferences and then reporting the click to user tracking against the owning activity's alert.
 */
package com.taobao.ju.android.ui.common;

import android.content.DialogInterface;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.verify.Verifier;

class SaveTrafficCancelListener implements DialogInterface.OnClickListener{
  /**
   * The alert is read from this activity at click time, so it only has to be set by the time the
   * button is pressed.
   */
  final JuActivity activity;

  SaveTrafficCancelListener(JuActivity juActivity) {
    activity = juActivity;
    // Boolean.FALSE unboxes to false, so this block never executes.
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Stores false under SETTING_SAVE_TRAFFIC_MODE_NOTIFY in SP_SETTING and leaves the mode itself
    // unchanged. It then tracks "cancel" on mSaveTrafficAlert's window, which must exist.
    SharedPreferencesUtil.save(JuApp.getApp(), "SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE_NOTIFY", false);
    TrackFacade.click(activity.mSaveTrafficAlert.getWindow().getDecorView(),
        TrackBuilder2.make(UTCtrlParam.DIALOG)
            .add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
            .add(ParamType.PARAM_ACTION.getName(), "cancel"));
  }
}
