package com.taobao.ju.android.order.detail.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.EventBuilder;

/**
 * This is the action bar back button. It records the ORDERDETAIL_BACK click first, then acts like
 * the system back key.
 */
class BackClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    BackClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserTrackHelper.click(v, EventBuilder.make(UTCtrlParam.ORDERDETAIL_BACK), false);
        activity.onBackPressed();
    }
}
