/*
 * Closes the message-category screen when its back control is clicked, then records the click
 * through UserTrack under the category-back tag, using the activity given at construction.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class CategoryBackClickListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    CategoryBackClickListener(MsgCategoryActivity msgCategoryActivity) {
        activity = msgCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // The click is logged after finish(), which only requests the close, so the view passed in
        // is still usable here.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_CATEGORY_BACK), false);
    }

}
