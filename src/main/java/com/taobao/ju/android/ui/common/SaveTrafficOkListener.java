/*
 * Positive-button handler for the save-traffic dialog: it switches save-traffic mode on in the
 * app-wide TrafficSettings and then records a dialog click event carrying the dialog title and an
 * "ok" action.
 */
package com.taobao.ju.android.ui.common;

import android.content.DialogInterface;

import unnamed.TrafficSettings;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.verify.Verifier;

class SaveTrafficOkListener implements DialogInterface.OnClickListener{
  final JuActivity activity;

  SaveTrafficOkListener(JuActivity juActivity) {
    activity = juActivity;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The mode is saved before tracking, so if tracking throws the setting is already on.
    TrafficSettings.getInstance(AppContext.getApplication()).setSaveTrafficMode(true);
    // Reads activity.mSaveTrafficAlert, so that dialog must still be set on the activity when the
    // button is pressed; the event is tied to its window's decor view, not to the dialog argument.
    TrackFacade.click(activity.mSaveTrafficAlert.getWindow().getDecorView(),
        TrackBuilder2.make(UTCtrlParam.DIALOG)
            .add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
            .add(ParamType.PARAM_ACTION.getName(), "ok"));
  }
}
