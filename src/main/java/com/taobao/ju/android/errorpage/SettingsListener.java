/*
 * Click handler for the settings row on the no-network page. It opens the system Settings screen
 * through the page fragment, then records a click event for that control.
 */
package com.taobao.ju.android.errorpage;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class SettingsListener implements View.OnClickListener {

	final JuPageErrorOrLoadingFragment fragment;

	SettingsListener(JuPageErrorOrLoadingFragment prompt) {
		this.fragment = prompt;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(android.provider.Settings.ACTION_SETTINGS);
		// Started through the fragment, so the fragment must still be attached to an activity when
		// the row is clicked.
		fragment.startActivity(i);
		
		TrackFacade.click(v, TrackBuilder2.make(UTCtrlParam.BLANK_PAGE_BTN_SYS_SETTING));
	}

}
