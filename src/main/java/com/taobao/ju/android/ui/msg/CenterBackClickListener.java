/*
 * Closes the message-center screen on a back click and records the click through UserTrack under
 * the center-back tag; the activity to close is fixed at construction.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class CenterBackClickListener implements View.OnClickListener {

    final MsgCenterActivity activity;

    CenterBackClickListener(MsgCenterActivity msgCenterActivity) {
        activity = msgCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Tracking runs after finish(), mirroring the category screen's back listener.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_CENTER_BACK), false);
    }

}
