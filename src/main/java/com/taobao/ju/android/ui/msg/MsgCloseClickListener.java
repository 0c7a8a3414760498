/*
 * Dismisses the push-tip banner of the category screen and records that it was closed today. The
 * banner is hidden first, the click is tracked, then the current server-synced day is stored in
 * preferences.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.DateUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgCloseClickListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    MsgCloseClickListener(MsgCategoryActivity msgCategoryActivity) {
        activity = msgCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.tipLayout.setVisibility(View.GONE);
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_HEADER_CLOSE), true);
        // The day is formatted as yyyy-MM-dd, so repeated closes on the same day overwrite the
        // stored value with an identical string.
        String now = DateUtil.longToStr(ServerTimeSynchronizer.getLocalServTime(), "yyyy-MM-dd");
        // The value is stored under the SP_SETTING file and the MSG_CENTER_PUSH_TIPS key, with the
        // application context rather than the activity.
        PreferenceUtil.save(activity.getApplicationContext(), "SP_SETTING", "MSG_CENTER_PUSH_TIPS", now);
    }
}
