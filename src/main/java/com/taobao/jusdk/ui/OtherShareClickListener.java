/*
 * Handles the dialog's other-share control by starting the dialog's stored intent from its context
 * and closing the dialog, then tracks the tap with action other.
 */
package com.taobao.jusdk.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class OtherShareClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    OtherShareClickListener(ShareDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // With no intent nothing starts and the dialog stays open, but the tap is still tracked.
        if (dialog.intent != null) {
            dialog.context.startActivity(dialog.intent);
            dialog.dismiss();
        }
        TrackFacade.click(v,
                TrackBuilder2.make(UTCtrlParam.SHARE).add("action", "other"));
    }
}
