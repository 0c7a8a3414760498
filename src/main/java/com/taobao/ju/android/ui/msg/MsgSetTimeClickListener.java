/*
 * Click handler for the push-time setting row: it asks the owning settings activity to show its
 * time dialog for the tapped view, then records a tracking click.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class MsgSetTimeClickListener implements View.OnClickListener {

	final MsgSettingActivity activity;

	MsgSetTimeClickListener(MsgSettingActivity msgSettingActivity) {
		this.activity = msgSettingActivity;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		activity.showSetTimeDialog(v);
		// The tracking event is sent after the dialog call, tagged with the push-setup time
		// control parameter.
		TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.PUSHSETUP_TIME));
	}
}
