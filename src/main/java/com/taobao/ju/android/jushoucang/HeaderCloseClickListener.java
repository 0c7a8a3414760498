/*
 * Hides the header view when its close control is clicked and records a persistent flag so the
 * header can stay closed on later visits.
 */
package com.taobao.ju.android.jushoucang;

import android.content.SharedPreferences;
import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.PreferenceHelper;
import com.taobao.ju.track.builder.TrackBuilder2;

class HeaderCloseClickListener implements View.OnClickListener {
	final View view;

	final JuShouCangActivity activity;

	HeaderCloseClickListener(
			final JuShouCangActivity activity, final View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// 不再展示
		view.setVisibility(View.GONE);
		// The flag is stored under a fixed key in the settings preferences; apply() writes it
		// asynchronously, so the view is hidden before the write finishes.
		SharedPreferences sp = PreferenceHelper.get(activity.getApplicationContext(), "SP_SETTING");
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("shou_cang_header_close_clicked", true);
		editor.apply();
		// A click tracking event is sent after the preference is saved.
		UserTrackHelper.click(v,TrackBuilder2.make(UTCtrlParam.JSC_TAB_CLOSE), true);

	}

}
