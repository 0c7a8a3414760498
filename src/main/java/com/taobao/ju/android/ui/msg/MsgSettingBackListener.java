/*
 * Back handler for the push settings screen: closes the activity, then logs the push-setup back
 * click with the tracker.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgSettingBackListener implements View.OnClickListener {

    final MsgSettingActivity activity;

    MsgSettingBackListener(final MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
            activity.finish();
            // The click is logged with the false flag, matching the other back handlers rather
            // than the settings actions.
            UserTrack.click(v, TrackBuilder.make(UTCtrlParam.PUSHSETUP_BACK), false);
        }
}
