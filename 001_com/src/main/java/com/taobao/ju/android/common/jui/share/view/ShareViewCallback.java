package com.taobao.ju.android.common.jui.share.view;

// 关闭状态更新
class ShareViewCallback implements ShareViewListener {
    final ShareView shareView;

    ShareViewCallback(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void doAction() {
        if (!shareView.animating) {
            shareView.animating = true;
            shareView.startAnimation(shareView.dismissAnimation, shareView.dismissAlphaAnimation);
        }
    }


    @Override
    public void doAction(String action) {

        if (shareView.requestTaoKouLingListener != null) {
            shareView.requestTaoKouLingListener.onSuccess(shareView.mContext, action);
        }

        if (shareView.mShareUTListener != null) {
            shareView.mShareUTListener.onSuccessUT(shareView.mContext, action);
        }
    }
}
