/*
 * Handles the close control in the message category screen's push-tips header. It hides the
 * header, logs the click, and stores the current day under a push-tips key in the settings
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

class MsgCategoryCloseListener implements View.OnClickListener {


    final MsgCategoryActivity activity;

    MsgCategoryCloseListener(final MsgCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipLayout.setVisibility(View.GONE);
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_HEADER_CLOSE), true);
        // The day comes from server-synchronised time rather than the device clock. It is
        // formatted as yyyy-MM-dd, so only the calendar day is stored.
        final String today = DateUtil.longToStr(ServerTimeSynchronizer.getLocalServTime(), "yyyy-MM-dd");
        PreferenceUtil.save(activity.getApplicationContext(), "SP_SETTING", "MSG_CENTER_PUSH_TIPS", today);
    }
}
