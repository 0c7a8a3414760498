/*
 * Receives the share target the user picked and sends the stored content to that channel through a
 * ShareHelper method, then calls ShareHelper.JUTShare with a label for the channel. The target
 * string is compared in turn against the value of each ShareTargetType entry. The checks are
 * independent ifs, so a target that matches no entry causes no share and no JUTShare call. The
 * content is fixed at construction and reused for every selection.
 */
package com.taobao.ju.android.h5;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.share.ShareHelper;

class ShareTargetListener implements RequestTaoKouLingListener {
    final JHSNative jhsNative;
    final ShareContent shareModel;

    ShareTargetListener(JHSNative jhsNative, ShareContent shareModel) {
        this.jhsNative = jhsNative;
        this.shareModel = shareModel;
    }

    @Override
    public void onSuccess(Context context, String target) {
        // A null or empty target is ignored before any comparison.
        if(!TextUtils.isEmpty(target)) {
            if(target.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                (new TaoKouLingBusiness(context, null, this.shareModel)).generateTaoKouling(context);
                ShareHelper.JUTShare("聚口令", context, this.shareModel);
            }

            // Every branch calls its share helper first and JUTShare second, so the label is sent
            // only after the share call returns.
            if(target.equals(ShareTargetType.Share2Message.getValue())) {
                ShareHelper.shareToMessage(this.shareModel, context);
                ShareHelper.JUTShare("短信", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2QRCode.getValue())) {
                ShareHelper.shareToQrcode(this.shareModel, context);
                ShareHelper.JUTShare("二维码", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2Copy.getValue())) {
                ShareHelper.shareToClipbord(this.shareModel, context);
                ShareHelper.JUTShare("复制", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2Other.getValue())) {
                ShareHelper.shareToMore(this.shareModel, context);
                ShareHelper.JUTShare("更多", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2Weixin.getValue())) {
                // One helper serves both Weixin targets, told apart only by the boolean: false
                // here, and true for the timeline target below. Unlike the other helpers, it takes
                // the context first.
                ShareHelper.shareToWeixin(context, this.shareModel, false);
                ShareHelper.JUTShare("微信", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                ShareHelper.shareToWeixin(context, this.shareModel, true);
                ShareHelper.JUTShare("朋友圈", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                ShareHelper.shareToWeibo(this.shareModel, context);
                ShareHelper.JUTShare("微博", context, this.shareModel);
            }

            if(target.equals(ShareTargetType.Share2ALiPay.getValue())) {
                ShareHelper.shareToZhiFuPay(this.shareModel, context);
                ShareHelper.JUTShare("支付宝", context, this.shareModel);
            }

            // This is the last check, so any other target value passes through with no effect.
            if(target.equals(ShareTargetType.Share2Dingding.getValue())) {
                ShareHelper.shareToDingding(this.shareModel, context);
                ShareHelper.JUTShare("钉钉", context, this.shareModel);
            }

        }
    }
}
