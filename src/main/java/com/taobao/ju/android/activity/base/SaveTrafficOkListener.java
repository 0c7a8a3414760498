/*
 * Handles the confirm button of the save-traffic dialog. It turns on save-traffic mode in the
 * app's cached variables, switches the activity's list type, and then reports a dialog click with
 * the ok action to user tracking.
 */
package com.taobao.ju.android.activity.base;

import android.content.DialogInterface;

import com.taobao.ju.android.app.JuPluginApp;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ListTypeSwitchController;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class SaveTrafficOkListener implements DialogInterface.OnClickListener{

    final JuPluginBaseActivity activity;

    SaveTrafficOkListener(JuPluginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Unlike the cancel handler, this one does not write the notify preference.
        JuPluginApp.getApp().getCachedVariables().setInSaveTrafficMode(true);
        ListTypeSwitchController.doSwitchListType(activity);

        // Needs mSaveTrafficAlert to be non-null; its window's decor view is the view passed to
        // tracking.
        UserTrackFacade.click(activity.mSaveTrafficAlert.getWindow().getDecorView(),
                TrackParams.make(UTCtrlParam.DIALOG).add(ParamType.PARAM_TITLE.getName(), "省流量模式对话框")
                        .add(ParamType.PARAM_ACTION.getName(), "ok"));
    }
}
