/*
 * Image-load callback that shares the loaded bitmap, together with a ShareContent's text and
 * target URL, to Weibo through the WeiBoAPI helper.
 */
package com.taobao.ju.android.common.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.dialog.util.WeiBoAPI;

final class WeiboImageCallback implements ExtendImageView.LoadCallback {
    final Context context;
    final ShareContent shareModel;

    WeiboImageCallback(Context context, ShareContent shareModel) {
        this.context = context;
        this.shareModel = shareModel;
    }

    @Override
    public void onLoadResult(Bitmap b) {
        // Registration runs on every result, even when the bitmap is null and nothing is shared.
        WeiBoAPI.registerAPP(context);
        if (b != null) {
            // The request is sent from the ShareContent's activity rather than from the stored
            // context.
            SendMultiMessageToWeiboRequest weibo_object = WeiBoAPI.getReq(shareModel.shareText, b, shareModel.shareTargetUrl);
            WeiBoAPI.shareAll(shareModel.activity, weibo_object);
        }
    }
}
