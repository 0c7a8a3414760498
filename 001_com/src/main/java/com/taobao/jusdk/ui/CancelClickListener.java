package com.taobao.jusdk.ui;

import android.view.View;

import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class CancelClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    CancelClickListener(ShareDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first and then records the cancel click. Both always run.
        dialog.dismiss();
        UserTrackFacade.click(v,
                TrackParams.make(UTCtrlParam.SHARE).add("action", "cancel"));
    }

}
