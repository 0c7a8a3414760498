/*
 * Handles a tap on the notification switch widget itself. It passes the switch's current checked
 * state straight to toggleNotificationSwitch and logs it as "on" or "off". Unlike the row handler,
 * it never flips the switch.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class NotificationSwitchClickListener implements View.OnClickListener {

    final SettingFragment settingFragment;

    NotificationSwitchClickListener(SettingFragment fragment) {
        settingFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        settingFragment.toggleNotificationSwitch(view, settingFragment.mNotificationSwitch
                .isChecked());
        // The action is read after toggleNotificationSwitch returns, so the logged value reflects
        // the switch state at that point.
        TrackFacade.click(view, JParamBuilder.make(UTCtrlParam.SETTING_BTN_CloseNotification)
                .add(ParamType.PARAM_ACTION.getName(), settingFragment.mNotificationSwitch
                        .isChecked() ? "on" : "off"));
    }
}
