/*
 * Back-button handler for the history fragment: it lets the hosting activity handle the back
 * press, then logs a click tagged BROWSEHISTORY_BACK on the pressed view.
 */
package com.taobao.ju.android.ui.myju;

import android.view.View;
import android.view.View.OnClickListener;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class HistoryBackClickListener implements OnClickListener {
	final HistoryItemsFragment fragment;

	HistoryBackClickListener(HistoryItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getJuActivity().onBackPressed();
		UserTrack.click(v,
				TrackBuilder.make(UTCtrlParam.BROWSEHISTORY_BACK), false);
	}
}
