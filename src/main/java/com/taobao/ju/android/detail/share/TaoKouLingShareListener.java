/*
 * Carries out the share target chosen in a ShareView opened by ItemShareHelper.showShareDialog for
 * a bare ItemDetailTO. The dialog's ShareContent, the resolved command URL and the item are
 * captured at construction. onSuccess matches the target string against each ShareTargetType
 * value, makes the matching ShareHelper call, and then records the share with JUTShare. Targets
 * that produce a command first overwrite the content's shareTargetUrl with shareUrl and pass the
 * content to TaoKouLingBusiness.
 */
package com.taobao.ju.android.detail.share;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.share.ShareHelper;
import com.taobao.ju.android.common.share.DomainSwitcher;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

/**
 * showShareDialog creates a new instance for each dialog, so the captured content is always the
 * one that dialog displays.
 */
final class TaoKouLingShareListener implements RequestTaoKouLingListener {
    /**
     * Mutated in place by the branches; no copy is taken.
     */
    final ShareContent shareContent;
    final String shareUrl;
    final ItemDetailTO itemDetail;
    
    TaoKouLingShareListener(ShareContent shareContent, String shareUrl, ItemDetailTO itemDetail) {
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.itemDetail = itemDetail;
    }
    
    /**
     * A null or empty target does nothing; matching uses equals, so it is exact and
     * case-sensitive.
     */
    @Override
    public void onSuccess(Context context, String shareTargetType) {
        if (!TextUtils.isEmpty(shareTargetType)) {
            if (shareTargetType.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                // Command target: shareUrl replaces the dialog's target URL before
                // TaoKouLingBusiness is built from the content, itemId and juId.
                shareContent.shareTargetUrl = shareUrl;
                new TaoKouLingBusiness(context, null, shareContent, itemDetail.itemId, itemDetail.juId)
                    .generateTaoKouling(context);
                ShareHelper.JUTShare("聚口令", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2Message.getValue())) {
                
                ShareHelper.shareToMessage(shareContent, context);
                ShareHelper.JUTShare("短信", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2QRCode.getValue())) {
                
                ShareHelper.shareToQrcode(shareContent, context);
                ShareHelper.JUTShare("二维码", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2Copy.getValue())) {
                
                ShareHelper.shareToClipbord(shareContent, context);
                ShareHelper.JUTShare("复制", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2Other.getValue())) {
                
                ShareHelper.shareToMore(shareContent, context);
                ShareHelper.JUTShare("更多", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2Weixin.getValue())) {
                /**
                 * 有聚划算 ID 时切换域名后分享到微信，否则生成淘口令
                 */
                if (!TextUtils.isEmpty(itemDetail.juId)) {
                    // With a non-empty juId, the WeChat target shares directly: shareTargetUrl
                    // goes through DomainSwitcher and shareToWeixin gets false, whereas the
                    // timeline branch passes true.
                    shareContent.shareTargetUrl = DomainSwitcher.getInstance().switchDomain(
                        shareContent.shareTargetUrl);
                    ShareHelper.shareToWeixin(context, shareContent, false);
                } else {
                    // With juId null or "", this target takes the command path, the same steps as
                    // Share2JuKouLing except for the tracking label.
                    shareContent.shareTargetUrl = shareUrl;
                    new TaoKouLingBusiness(context, null, shareContent, itemDetail.itemId, itemDetail.juId)
                        .generateTaoKouling(context);
                }
                ShareHelper.JUTShare("微信", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                /**
                 * 有聚划算 ID 时切换域名后分享到朋友圈，否则生成淘口令
                 */
                if (!TextUtils.isEmpty(itemDetail.juId)) {
                    // Same juId test as above, applied to the timeline target.
                    shareContent.shareTargetUrl = DomainSwitcher.getInstance().switchDomain(
                        shareContent.shareTargetUrl);
                    ShareHelper.shareToWeixin(context, shareContent, true);
                } else {
                    // Only reached without a juId, so TaoKouLingBusiness here receives that empty
                    // or null juId.
                    shareContent.shareTargetUrl = shareUrl;
                    new TaoKouLingBusiness(context, null, shareContent, itemDetail.itemId, itemDetail.juId)
                        .generateTaoKouling(context);
                }
                ShareHelper.JUTShare("朋友圈", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                
                ShareHelper.shareToWeibo(shareContent, context);
                ShareHelper.JUTShare("微博", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2ALiPay.getValue())) {
                // The application context is passed here; every other branch passes the context as
                // received.
                ShareHelper.shareToZhiFuPay(shareContent, context.getApplicationContext());
                ShareHelper.JUTShare("支付宝", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2Dingding.getValue())) {
                
                ShareHelper.shareToDingding(shareContent, context);
                ShareHelper.JUTShare("钉钉", context, shareContent);
            }
        }
    }
}
