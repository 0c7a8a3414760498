/*
 * Turns push messaging on or off when the settings switch is tapped: it flips the activity's
 * checkbox, makes the dependent view follow that state, saves the state, then registers or
 * unregisters the push service and logs the matching tracking event.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class MsgSwitchClickListener implements View.OnClickListener {

	final MsgSettingActivity settingActivity;

	MsgSwitchClickListener(MsgSettingActivity _settingActivity) {
		this.settingActivity = _settingActivity;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		settingActivity.cb_msg.setChecked(!settingActivity.cb_msg.isChecked());
		// The dependent view is enabled only while the checkbox is checked.
		settingActivity.fl_msg_on.setEnabled(settingActivity.cb_msg.isChecked());
		// The state is saved before the service call, and each step reads it back from the
		// checkbox.
		MessageManager.saveMsgSwitch(settingActivity.getApplicationContext(), settingActivity.cb_msg.isChecked());
		// 打开开关
		if (settingActivity.cb_msg.isChecked()) {
			AgooFacade.registAgooService(settingActivity.getApplicationContext());
			// The action parameter records "on" here and "off" in the other branch.
			TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.PUSHSETUP_SWITCH)
					.add(ParamType.PARAM_ACTION.getName(), "on"));
		} else {
			// 关闭开关
			AgooFacade.unregistAgooService();
			TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.PUSHSETUP_SWITCH).add(
					ParamType.PARAM_ACTION.getName(), "off"));
		}
	}
}
