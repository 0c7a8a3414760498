/*
 * Closes the share dialog when its cancel control is tapped, then records the tap as a share event
 * with action cancel.
 */
package com.taobao.jusdk.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class CancelClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    CancelClickListener(ShareDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs before tracking, using the tapped view.
        dialog.dismiss();
        TrackFacade.click(v,
                TrackBuilder2.make(UTCtrlParam.SHARE).add("action", "cancel"));
    }

}
