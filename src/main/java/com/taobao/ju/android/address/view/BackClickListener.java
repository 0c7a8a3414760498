/*
 * Forwards a back-button tap to the owning address list activity's back handling, then records the
 * click for tracking.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * 回退点击
 */
class BackClickListener implements View.OnClickListener {

    final AddressListActivity activity;

    BackClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back handling runs before tracking, and the tracking call still runs after it returns.
        activity.onBackPressed();
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.ADDRESSLIST_BACK), false);
    }
}
