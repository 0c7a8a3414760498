/*
 * Carries out the share target chosen in the ShareView and reports it. onSuccess matches the
 * callback value against four ShareTargetType values, sends shareModel through the matching
 * ShareHelper call, logs the channel with JUTShare, and sets the static
 * ShareDialogHelper.shareConfirmed flag. Once that flag is set, a click tagged share_confirm is
 * reported against the activity.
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
 * 选择分享渠道后执行分享并打点
 */
final class ShareConfirmListener implements RequestTaoKouLingListener {

    /**
     * The model and activity of the dialog that created this listener; the model is shared, and
     * the activity is used only for the click report.
     */
    final ShareContent shareModel;
    final Activity activity;

    ShareConfirmListener(ShareContent shareModel, Activity activity) {
        this.shareModel = shareModel;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context ctx, String callbackValue) {
        // An empty or unmatched value shares nothing and leaves the flag as it was.
        // showShareDialog reset it to false when the dialog opened.
        if (!TextUtils.isEmpty(callbackValue)) {
            if (callbackValue.equals(ShareTargetType.Share2Weixin.getValue())) {
                ShareDialogHelper.shareConfirmed = true;
                // The boolean is false here and true for Share2WeixinTimeline, so one call serves
                // both Weixin targets.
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

        // This reads the static flag, not a local result, so an earlier tap in the same dialog
        // also triggers the report.
        if (ShareDialogHelper.shareConfirmed) {
            JuUserTrack.click(activity,
                TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
                            .add(ParamType.PARAM_TAG.getName(), "share_confirm"),
                    false);
        }
    }
}
