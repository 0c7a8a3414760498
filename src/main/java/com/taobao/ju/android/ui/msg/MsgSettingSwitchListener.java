/*
 * Reacts to the push settings switch button being clicked. It copies the checkbox's checked state
 * into a related view's enabled state and into the stored message switch. It then registers or
 * unregisters the push service and logs the action as on or off.
 */
package com.taobao.ju.android.ui.msg;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.setting.JuSwitchButton;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgSettingSwitchListener implements JuSwitchButton.onClickListener {

    final MsgSettingActivity activity;

    MsgSettingSwitchListener(final MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // The dependent view is enabled exactly while the checkbox is checked, and the stored
        // switch takes the same value.
        activity.fl_msg_on.setEnabled(activity.cb_msg.isChecked());
        MessageManager.saveMsgSwitch(activity.getApplicationContext(), activity.cb_msg.isChecked());

        // Each branch pairs its service call with a tracking event whose action parameter is on or
        // off. The event is logged against the checkbox because this callback receives no view.
        if (activity.cb_msg.isChecked()) {
            AgooFacade.registAgooService(activity.getApplicationContext());
            UserTrack.click(activity.cb_msg,TrackBuilder.make(UTCtrlParam.PUSHSETUP_SWITCH)
                    .add(ParamType.PARAM_ACTION.getName(), "on"), true);
        } else {
            AgooFacade.unregistAgooService();
            UserTrack.click(activity.cb_msg,TrackBuilder.make(UTCtrlParam.PUSHSETUP_SWITCH)
                    .add(ParamType.PARAM_ACTION.getName(), "off"), true);
        }
    }
}
