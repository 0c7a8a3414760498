package com.taobao.jusdk.ui;

import android.view.View;

import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class OtherShareClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    OtherShareClickListener(ShareDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // With no intent nothing starts and the dialog stays open, but the click is still tracked.
        if (dialog.intent != null) {
            dialog.context.startActivity(dialog.intent);
            dialog.dismiss();
        }
        UserTrackFacade.click(v,
                TrackParams.make(UTCtrlParam.SHARE).add("action", "other"));
    }
}
