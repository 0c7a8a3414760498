package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrackHelper2;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.EventBuilder;

/**
 * Back button of the message list page.
 */
class CenterBackClickListener implements View.OnClickListener {

    final MsgCenterActivity activity;

    CenterBackClickListener(MsgCenterActivity msgCenterActivity) {
        activity = msgCenterActivity;
    }

    @Override
    public void onClick(View v) {
        // The view is still valid after finish, so the back click is tracked.
        activity.finish();
        UserTrackHelper2.click(v, EventBuilder.make(UTCtrlParam.MSG_CENTER_BACK), false);
    }

}
