/*
 * Finishes a URL image load started by ShareDialog.share: it closes the dialog's spinner, then
 * either shares the bitmap through a WeChat intent or wraps it in a WeChat request.
 */
package com.taobao.ju.android.ui.dialog;

import android.graphics.Bitmap;

import com.taobao.ju.android.common.jui.dialog.util.WeixinAPI;
import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.verify.Verifier;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

class ShareImageLoadCallback implements ExtendImageView.LoadCallback {

    final boolean timeline;
    final boolean sendDirect;
    final ShareDialog shareDialog;

    ShareImageLoadCallback(final ShareDialog shareDialog, final boolean timeline, final boolean sendDirect) {
        this.shareDialog = shareDialog;
        this.timeline = timeline;
        this.sendDirect = sendDirect;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onLoadResult(final Bitmap bitmap) {
        shareDialog.dismissProgress();
        // timeline comes from loadAndShare's forTimeline, and sendDirect carries share's
        // isShare2App flag to whichever path runs.
        if (timeline) {
            shareDialog.shareBitmap(sendDirect, bitmap);
        } else {
            // The request is built from the dialog's qrContent, title field and description, which
            // the loading-mode constructor fills.
            SendMessageToWX.Req img = WeixinAPI.getReq(bitmap,
                    shareDialog.qrContent, shareDialog.title,
                    shareDialog.description);
            WeixinAPI.sendRequestToWeiXin(sendDirect, img);
        }
    }
}
