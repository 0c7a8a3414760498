package com.taobao.jusdk.ui;

import android.view.View;

import com.taobao.jusdk.api.SelrovelAPI;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class SelrovelShareClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    SelrovelShareClickListener(ShareDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // The share type is set to "SMS" before every share. With no message nothing is shared
        // and the dialog stays open. The dialog closes only if shareComponent returns true, and
        // the click is tracked either way.
        if (dialog.message != null) {
            dialog.message.setShareType("SMS");
            if (SelrovelAPI.shareComponent(dialog.context, dialog.message))
                dialog.dismiss();
        }
        TrackFacade.click(v,
                TrackBuilder2.make(UTCtrlParam.SHARE).add("action", "selrovel"));
    }

}
