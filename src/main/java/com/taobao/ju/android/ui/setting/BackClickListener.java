/*
 * Acts as the settings screen's back button: it forwards the tap to the host activity's back
 * handling and then logs a back event for user tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class BackClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    BackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getJuActivity().onBackPressed();
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BACK), false);
    }
}
