/*
 * Handles the More button of the share dialog: it opens an optional caller-supplied intent, then
 * always runs the dialog's callback and click tracking.
 */
package com.taobao.ju.android.ui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class MoreClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    MoreClickListener(final ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(final View v) {
        // 由传入的更多分享Intent
        if (shareDialog.moreIntent != null) {
            // Dismissal and the result report happen only after the intent is started; a null
            // moreIntent skips all three steps but still reaches the callback below.
            shareDialog.context.startActivity(shareDialog.moreIntent);
            shareDialog.dismiss();
            shareDialog.setShareResult2("more", false);
        }
        shareDialog.invokeCallback();
        shareDialog.trackShareClick(v, "分享更多");
    }
}
