/*
 * Relays a popup window's dismissal to the ShareView's dismiss listener, if one is set.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {
    final ShareView shareView;

    SharePopupDismissListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onDismiss() {
        if (shareView.mShareviewDismissListener != null) {
            shareView.mShareviewDismissListener.onDismiss();
            // Cleared after firing, so repeat dismissals call nothing until a new listener is
            // assigned.
            shareView.mShareviewDismissListener = null;
        }
    }
}
