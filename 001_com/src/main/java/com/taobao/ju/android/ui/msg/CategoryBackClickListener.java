package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrackHelper2;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.EventBuilder;

/**
 * Back button of the category page.
 */
class CategoryBackClickListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    CategoryBackClickListener(MsgCategoryActivity msgCategoryActivity) {
        activity = msgCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        // finish does not destroy the view at once, so the click can still be tracked afterwards.
        activity.finish();
        UserTrackHelper2.click(v, EventBuilder.make(UTCtrlParam.MSG_CATEGORY_BACK), false);
    }

}
