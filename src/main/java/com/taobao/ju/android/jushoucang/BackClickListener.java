/*
 * Closes the collection activity when clicked and reports the click under JSC_BACK.
 */
package com.taobao.ju.android.jushoucang;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class BackClickListener implements View.OnClickListener {
    final JuShouCangActivity activity;

    BackClickListener(final JuShouCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() only asks the activity to close, so v is still usable for tracking afterward.
        activity.finish();
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.JSC_BACK), false);
    }
}
