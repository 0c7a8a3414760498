/*
 * Handles the cancel button of the save-traffic dialog. It stores false for the mode-notify flag
 * in the SP_SETTING preferences, then reports a dialog click with the cancel action to user
 * tracking, using the activity's alert window as the tracked view.
 */
package com.taobao.ju.android.activity.base;

import android.content.DialogInterface;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.preferences.SharedPreferencesUtil;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class SaveTrafficCancelListener implements DialogInterface.OnClickListener{

    final JuPluginBaseActivity activity;

    SaveTrafficCancelListener(JuPluginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        SharedPreferencesUtil.save("SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE_NOTIFY", false);
        // Needs activity.mSaveTrafficAlert to be non-null and to have a window, because its decor
        // view is the view passed to tracking.
        UserTrackFacade.click(activity.mSaveTrafficAlert.getWindow().getDecorView(),
                TrackParams.make(UTCtrlParam.DIALOG).add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
                        .add(ParamType.PARAM_ACTION.getName(), "cancel"));
    }
}
