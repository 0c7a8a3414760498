/*
 * Starts the share view's dismiss and fade-out animations on click, once only, because the shared
 * dismissing flag blocks any repeat click.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.view.View;

// 取消更新状态
class ShareCancelListener implements View.OnClickListener {
    final ShareView shareView;

    ShareCancelListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        if (!shareView.dismissing) {
            shareView.dismissing = true;
            shareView.startAnimations(shareView.dismissAnimation, shareView.alphaOutAnimation);
        }
    }
}
