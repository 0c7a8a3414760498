/*
 * Turns the share target picked in a ShareView into the matching ShareHelper call, for the dialog
 * that ItemShareHelper builds from a NodeBundleWrapper. The constructor captures three things: the
 * ShareContent the dialog shows, the resolved command URL, and the ItemDetailTO taken from the
 * bundle's extObjNode. onSuccess then edits that same ShareContent in place before handing it on.
 * Every recognised branch ends with ShareHelper.JUTShare under its own label, so the share is
 * recorded after the share call has been issued; an empty or unrecognised target string does
 * nothing.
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
 * Counterpart of TaoKouLingShareListener for dialogs opened from a NodeBundleWrapper. The
 * branches are the same, except that the WeChat branches key on juItemUrl instead of juId, with
 * the two paths swapped.
 */
final class ItemNodeShareListener implements RequestTaoKouLingListener {
    /**
     * The same object the ShareView holds; branches overwrite its shareTargetUrl directly, so a
     * later pick from the same dialog sees the changed value.
     */
    final ShareContent shareContent;
    /**
     * Resolved by ItemShareHelper.getShareUrl under the OtherItemDetailUrl key; it replaces
     * shareTargetUrl only on the branches that generate a command.
     */
    final String shareUrl;
    /**
     * Supplies itemId and juId to TaoKouLingBusiness, and juItemUrl, which decides which of the
     * two WeChat paths runs.
     */
    final ItemDetailTO itemDetail;
    
    ItemNodeShareListener(ShareContent shareContent, String shareUrl, ItemDetailTO itemDetail) {
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.itemDetail = itemDetail;
    }
    
    /**
     * The target string is compared with each ShareTargetType value in turn through equals, so the
     * first exact match wins and at most one branch runs per call.
     */
    @Override
    public void onSuccess(Context context, String shareTargetType) {
        if (!TextUtils.isEmpty(shareTargetType)) {
            if (shareTargetType.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                // shareUrl is written into the content before TaoKouLingBusiness is constructed,
                // so the object created next receives content that already carries it.
                shareContent.shareTargetUrl = shareUrl;
                new TaoKouLingBusiness(context, null, shareContent, itemDetail.itemId, itemDetail.juId)
                    .generateTaoKouling(context);
                // The label is recorded after generateTaoKouling has been called; the content
                // passed here already holds shareUrl as its target.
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
                 * 有 juItemUrl 时生成淘口令，否则切换域名后分享到微信
                 */
                if (!TextUtils.isEmpty(itemDetail.juItemUrl)) {
                    // A non-empty juItemUrl sends this target down the command path, the same
                    // steps as Share2JuKouLing; for example, juItemUrl null or "" falls to the
                    // else branch instead.
                    shareContent.shareTargetUrl = shareUrl;
                    new TaoKouLingBusiness(context, null, shareContent, itemDetail.itemId, itemDetail.juId)
                        .generateTaoKouling(context);
                } else {
                    // Without juItemUrl, the current shareTargetUrl (the targetUrl the dialog was
                    // built with) is rewritten through DomainSwitcher and shared with false; the
                    // timeline branch below repeats this with true.
                    shareContent.shareTargetUrl = DomainSwitcher.getInstance().switchDomain(
                        shareContent.shareTargetUrl);
                    ShareHelper.shareToWeixin(context, shareContent, false);
                }
                // Runs after whichever path was taken, so the label is the same whether a command
                // was generated or a direct share was made.
                ShareHelper.JUTShare("微信", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                /**
                 * 有 juItemUrl 时生成淘口令，否则切换域名后分享到朋友圈
                 */
                if (!TextUtils.isEmpty(itemDetail.juItemUrl)) {
                    // Same juItemUrl test as the branch above, applied to the timeline target.
                    shareContent.shareTargetUrl = shareUrl;
                    new TaoKouLingBusiness(context, null, shareContent, itemDetail.itemId, itemDetail.juId)
                        .generateTaoKouling(context);
                } else {
                    shareContent.shareTargetUrl = DomainSwitcher.getInstance().switchDomain(
                        shareContent.shareTargetUrl);
                    ShareHelper.shareToWeixin(context, shareContent, true);
                }
                ShareHelper.JUTShare("朋友圈", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                
                ShareHelper.shareToWeibo(shareContent, context);
                ShareHelper.JUTShare("微博", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2ALiPay.getValue())) {
                // Only this branch passes the application context instead of the context the
                // listener received.
                ShareHelper.shareToZhiFuPay(shareContent, context.getApplicationContext());
                ShareHelper.JUTShare("支付宝", context, shareContent);
            } else if (shareTargetType.equals(ShareTargetType.Share2Dingding.getValue())) {
                ShareHelper.shareToDingding(shareContent, context);
                ShareHelper.JUTShare("钉钉", context, shareContent);
            }
        }
    }
}
