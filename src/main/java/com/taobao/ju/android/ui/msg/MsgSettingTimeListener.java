/*
 * Opens the push-time dialog on the settings screen when the time row is tapped, then logs the
 * tap.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgSettingTimeListener implements View.OnClickListener {

    final MsgSettingActivity activity;

    MsgSettingTimeListener(final MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The tapped view is passed both to the activity's dialog method and to the tracker.
        activity.showSetTimeDialog(v);
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.PUSHSETUP_TIME), true);
    }
}
