/*
 * Callback for the share view: the no-argument action closes it with the same guarded animations
 * as the cancel click, and the string action passes the action on to two listeners.
 */
package com.taobao.ju.android.common.jui.share.view;

// 关闭状态更新
class ShareViewCallback implements ShareViewListener {
    final ShareView shareView;

    ShareViewCallback(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void doAction() {
        if (!shareView.dismissing) {
            shareView.dismissing = true;
            shareView.startAnimations(shareView.dismissAnimation, shareView.alphaOutAnimation);
        }
    }


    @Override
    public void doAction(String action) {

        // Each listener is optional and checked on its own, so either may be unset.
        if (shareView.taoKouLingListener != null) {
            shareView.taoKouLingListener.onSuccess(shareView.context, action);
        }

        if (shareView.shareUTListener != null) {
            shareView.shareUTListener.onSuccessUT(shareView.context, action);
        }
    }
}
