/*
 * Handles a tap on the whole notification row. It flips the fragment's mNotificationSwitch itself,
 * passes the new state to toggleNotificationSwitch, and logs it as an "on" or "off" action. The
 * switch field is read directly, so it must be set before clicks arrive.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class NotificationRowClickListener implements View.OnClickListener {

    final SettingFragment settingFragment;

    NotificationRowClickListener(SettingFragment fragment) {
        settingFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // The flip comes first because tapping the row does not change the switch. Later reads
        // then see the new state: for example, a checked switch becomes unchecked and "off" is
        // logged.
        settingFragment.mNotificationSwitch.setChecked(!settingFragment.mNotificationSwitch
                .isChecked());
        settingFragment.toggleNotificationSwitch(view, settingFragment.mNotificationSwitch
                .isChecked());
        TrackFacade.click(view, JParamBuilder.make(UTCtrlParam.SETTING_BTN_CloseNotification)
                .add(ParamType.PARAM_ACTION.getName(), settingFragment.mNotificationSwitch
                        .isChecked() ? "on" : "off"));
    }
}
