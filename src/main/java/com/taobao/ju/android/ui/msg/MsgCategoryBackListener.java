/*
 * Back control for the message category screen: closes the owning activity, then records a back
 * click with the tracker.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgCategoryBackListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    MsgCategoryBackListener(final MsgCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // The click is logged with the false flag, unlike the true used by the header close and
        // open handlers.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_CATEGORY_BACK), false);
    }
}
