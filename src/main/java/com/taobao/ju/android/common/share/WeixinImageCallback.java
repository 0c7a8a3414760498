/*
 * Image-load callback that hands the result, the ShareContent and the toWX_TimeLine flag fixed at
 * construction to ShareHelper.shareImageToWeixin.
 */
package com.taobao.ju.android.common.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.ju.android.common.jui.share.model.ShareContent;

final class WeixinImageCallback implements ExtendImageView.LoadCallback {
    final Context context;
    final ShareContent shareModel;
    final boolean toWX_TimeLine;

    WeixinImageCallback(Context context, ShareContent shareModel, boolean toWX_TimeLine) {
        this.context = context;
        this.shareModel = shareModel;
        this.toWX_TimeLine = toWX_TimeLine;
    }

    @Override
    public void onLoadResult(Bitmap b) {
        // Unlike the Weibo callback, the bitmap is passed on even when it is null, so ShareHelper
        // decides what a failed load does.
        ShareHelper.shareImageToWeixin(context, shareModel, b, toWX_TimeLine);
    }
}
