package com.taobao.ju.android.ui.dialog;

import android.view.View;

import com.taobao.ju.android.common.jui.dialog.util.SelrovelAPI;
import com.taobao.verify.Verifier;

class SelrovelClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    SelrovelClickListener(final ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * shareMessage must be non-null. The dialog is dismissed before the handoff. The result is
     * reported only when SelrovelAPI returns true, while the callback and tracking always run.
     */
    @Override
    public void onClick(final View v) {
        shareDialog.shareMessage.setShareType("SMS");
        shareDialog.dismiss();
        if (SelrovelAPI.shareComponent(shareDialog.context, shareDialog.shareMessage)) {
            shareDialog.setShareResult2("selrovel", true);
        }
        shareDialog.invokeCallback();
        shareDialog.trackShareClick(v, "分享来往");
    }
}
