package com.taobao.ju.android.common.jui.share.view;

import android.widget.PopupWindow;

class ShareView$2 implements PopupWindow.OnDismissListener {
    final ShareView shareView;

    ShareView$2(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onDismiss() {
        if (shareView.mShareviewDismissListener != null) {
            shareView.mShareviewDismissListener.onDismiss();
            shareView.mShareviewDismissListener = null;
        }
    }
}
