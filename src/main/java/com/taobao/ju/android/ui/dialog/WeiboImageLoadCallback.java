/*
 * Completes ShareDialog.shareWeibo once the image has loaded: it closes the spinner, builds a
 * Weibo request from the description, the bitmap and shareText, and sends it through the dialog's
 * activity.
 */
package com.taobao.ju.android.ui.dialog;

import android.graphics.Bitmap;

import com.taobao.ju.android.common.jui.dialog.util.WeiBoAPI;
import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.verify.Verifier;

class WeiboImageLoadCallback implements ExtendImageView.LoadCallback {

    final ShareDialog shareDialog;

    WeiboImageLoadCallback(final ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onLoadResult(final Bitmap bitmap) {
        shareDialog.dismissProgress();
        com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest req = WeiBoAPI.getReq(shareDialog.description, bitmap, shareDialog.shareText);
        WeiBoAPI.shareAll(shareDialog.activity, req);
    }
}
