/*
 * Handles the confirm button of the save-traffic dialog. It turns on save-traffic mode in the
 * app's cached variables, switches the activity's list display type, and logs an "ok" click
 * against the dialog's window.
 */
package com.taobao.ju.android.compat.activity;

import android.content.DialogInterface;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ListTypeSwitchController;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class SaveTrafficDialogListener implements DialogInterface.OnClickListener {

    final JuActivity activity;

    SaveTrafficDialogListener(JuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JuApp.getApp().getCachedVariables().setInSaveTrafficMode(true);

        ListTypeSwitchController.doSwitchListType(activity);
        // Reads activity.mSaveTrafficAlert, so that dialog field must already be set on the
        // activity when this button is clicked.
        UserTrackFacade.click(activity, activity.mSaveTrafficAlert.getWindow().getDecorView(),
                        TrackParams.make(UTCtrlParam.DIALOG)
                                .add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
                                .add(ParamType.PARAM_ACTION.getName(), "ok"));
    }

}
