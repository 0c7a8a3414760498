package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrackHelper2;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.TimeUtil;
import com.taobao.ju.android.sdk.util.DateFormatter;
import com.taobao.ju.android.sdk.util.SpUtils;
import com.taobao.ju.track.param.EventBuilder;

/**
 * Handler for the "close" button on the category page's push tip.
 */
class MsgCloseClickListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    MsgCloseClickListener(MsgCategoryActivity msgCategoryActivity) {
        activity = msgCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.tipLayout.setVisibility(View.GONE);
        UserTrackHelper2.click(v, EventBuilder.make(UTCtrlParam.MSG_HEADER_CLOSE), true);
        // Stores today's date as yyyy-MM-dd, using the server-adjusted clock, under
        // MSG_CENTER_PUSH_TIPS in SP_SETTING.
        String now = DateFormatter.longToStr(TimeUtil.getLocalServTime(), "yyyy-MM-dd");
        SpUtils.save(activity.getApplicationContext(), "SP_SETTING", "MSG_CENTER_PUSH_TIPS", now);
    }
}
