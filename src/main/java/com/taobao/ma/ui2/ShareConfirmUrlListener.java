/*
 * Runs after the user picks a channel in the image share dialog that ShareDialogHelper builds. For
 * each of the four offered channels it sets the shared shareConfirmed flag, hands the model to the
 * matching ShareHelper call and records a per-channel share event. It then sends one click event
 * with the page URL whenever the flag is true. Because the flag is static and reset only by
 * showShareDialog, the dialog must be shown before this listener can report a correct state.
 */
package com.taobao.ma.ui2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.share.ShareHelper;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 选择分享渠道后执行分享并带页面URL打点
 */
final class ShareConfirmUrlListener implements RequestTaoKouLingListener {

    /**
     * Built by the image showShareDialog overload with a null picture URL and the composed poster
     * as both bitmaps, so every channel shares that bitmap.
     */
    final ShareContent shareModel;
    /**
     * Only the tracking click uses it; sharing uses the ctx passed to onSuccess.
     */
    final Activity activity;
    /**
     * Sent unchecked with the tracking event.
     */
    final String pageUrl;

    /**
     * A new instance is created for each dialog, so the fields always match the dialog that
     * triggered the callback.
     */
    ShareConfirmUrlListener(ShareContent shareModel, Activity activity, String pageUrl) {
        this.shareModel = shareModel;
        this.activity = activity;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onSuccess(Context ctx, String callbackValue) {
        // Only the four listed channels set the flag and share. Any other value leaves the flag as
        // it was.
        if (!TextUtils.isEmpty(callbackValue)) {

            if (callbackValue.equals(ShareTargetType.Share2Weixin.getValue())) {

                ShareDialogHelper.shareConfirmed = true;

                // The third argument is false here and true in the timeline branch, the only
                // difference between the two WeChat paths.
                ShareHelper.shareToWeixin(ctx, shareModel, false);

                ShareHelper.JUTShare("微信", ctx, shareModel);

            } else if (callbackValue.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {

                ShareDialogHelper.shareConfirmed = true;

                ShareHelper.shareToWeixin(ctx, shareModel, true);

                ShareHelper.JUTShare("朋友圈", ctx, shareModel);
            } else if (callbackValue.equals(ShareTargetType.Share2SinaWeibo.getValue())) {

                ShareDialogHelper.shareConfirmed = true;

                ShareHelper.shareToWeibo(shareModel, ctx);

                ShareHelper.JUTShare("微博", ctx, shareModel);
            } else if (callbackValue.equals(ShareTargetType.Share2ALiPay.getValue())) {

                ShareDialogHelper.shareConfirmed = true;

                ShareHelper.shareToZhiFuPay(shareModel, ctx);

                ShareHelper.JUTShare("支付宝", ctx, shareModel);
            }

        }

        // Reads the static flag, which stays true until the next dialog is shown. Unlike
        // ShareConfirmListener, the event also carries pageUrl.
        if (ShareDialogHelper.shareConfirmed) {
            JuUserTrack.click(activity,
                    TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
                            .add(ParamType.PARAM_URL.getName(), pageUrl)
                            .add(ParamType.PARAM_TAG.getName(), "share_confirm"),
                    false);
        }
    }
}
