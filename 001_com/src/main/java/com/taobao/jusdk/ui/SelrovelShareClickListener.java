package com.taobao.jusdk.ui;

import android.view.View;

import com.taobao.jusdk.selrovel.SelrovelShare;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class SelrovelShareClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    SelrovelShareClickListener(ShareDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // The share type is set to "SMS" before every share. The dialog closes only if
        // shareComponent returns true, and the click is tracked either way.
        dialog.message.setShareType("SMS");
        if (SelrovelShare.shareComponent(dialog.context, dialog.message))
            dialog.dismiss();
        UserTrackFacade.click(v,
                TrackParams.make(UTCtrlParam.SHARE).add("action", "selrovel"));
    }

}
