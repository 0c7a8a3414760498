/*
 * Handles taps on the to-top button. It jumps the list straight to its first position, then hides
 * and resets the activity's mBack. It then records a UserTrack click tagged FLOAT_VIEW_NOT_JUMP
 * with the title "toTop".
 */
package com.taobao.ju.android.homepage;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class ToTopClickListener implements View.OnClickListener {

    final HomeActivity activity;

    ToTopClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // scrollToPosition jumps without animation rather than smooth-scrolling through the list.
        activity.mRecycler.scrollToPosition(0);
        activity.mBack.hide();
        activity.mBack.reset();
        UserTrack.click(v,
                        TrackBuilder2.make(activity, UTCtrlParam.FLOAT_VIEW_NOT_JUMP)
                                     .add(ParamType.PARAM_TITLE.name, "toTop"),
                        true);
    }
}
