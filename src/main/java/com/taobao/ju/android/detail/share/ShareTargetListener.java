/*
 * Handles the share target picked in the share dialog. onSuccess compares the target type string
 * with each ShareTargetType value, calls the matching ShareUtil send method, and then records the
 * share with a per-target label through JUTShare. It keeps the ShareContent shown in the dialog,
 * an alternate URL and the item. For some targets it changes the content's target URL in place.
 */
package com.taobao.ju.android.detail.share;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.share.ShareDomainManager;
import com.taobao.ju.android.common.share.ShareUtil;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

/**
 * 分享弹窗出来的监听：分享到目标后的回调
 */
final class ShareTargetListener implements RequestTaoKouLingListener {
	final ShareContent shareModel;
	/**
	 * Used only for the Share2JuKouLing target, where it replaces the content's target URL.
	 */
	final String shareUrl;
	final ItemDetailTO itemDetail;

	ShareTargetListener(ShareContent shareModel, String shareUrl, ItemDetailTO itemDetail) {
		this.shareModel = shareModel;
		this.shareUrl = shareUrl;
		this.itemDetail = itemDetail;
	}

	@Override
	public void onSuccess(final Context context, String shareType) {
		// A null or empty type, or one that matches no branch, does nothing.
		if (!TextUtils.isEmpty(shareType)) {
			if (shareType.equals(ShareTargetType.Share2JuKouLing.value)) {
                // The URL is set before the code is generated from shareModel. Because this is the
                // same object the dialog holds, the change stays for any later choice from that
                // dialog.
                shareModel.shareTargetUrl = shareUrl;
                TaoKouLingBusiness business = new TaoKouLingBusiness(context, null, shareModel, itemDetail.itemId, itemDetail.juId);
                business.generateTaoKouling(context);
                ShareUtil.JUTShare("聚口令", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2Message.value)) {
				ShareUtil.shareToMessage(shareModel, context);
				ShareUtil.JUTShare("短信", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2QRCode.value)) {
				ShareUtil.shareToQrcode(shareModel, context);
				ShareUtil.JUTShare("二维码", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2Copy.value)) {
				ShareUtil.shareToClipbord(shareModel, context);
				ShareUtil.JUTShare("复制", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2Other.value)) {
				ShareUtil.shareToMore(shareModel, context);
				ShareUtil.JUTShare("更多", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2Weixin.value)) {
			    // switchDomain is applied to the current target URL, so picking either
			    // Share2Weixin branch again applies it to the already switched URL.
			    shareModel.shareTargetUrl = ShareDomainManager.getInstance().switchDomain(shareModel.shareTargetUrl);
				ShareUtil.shareToWeixin(context, shareModel, false);
				ShareUtil.JUTShare("微信", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2WeixinTimeline.value)) {
                shareModel.shareTargetUrl = ShareDomainManager.getInstance().switchDomain(shareModel.shareTargetUrl);
				ShareUtil.shareToWeixin(context, shareModel, true);
				ShareUtil.JUTShare("朋友圈", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2SinaWeibo.value)) {
				ShareUtil.shareToWeibo(shareModel, context);
				ShareUtil.JUTShare("微博", context, shareModel);
			}

			else if (shareType.equals(ShareTargetType.Share2ALiPay.value)) {
			    // This branch alone passes the application context instead of the given one.
			    ShareUtil.shareToZhiFuPay(shareModel, context.getApplicationContext());
			    ShareUtil.JUTShare("支付宝", context, shareModel);
			}
			
			else if(shareType.equals(ShareTargetType.Share2Dingding.value)){
			    ShareUtil.shareToDingding(shareModel, context);
				ShareUtil.JUTShare("钉钉", context, shareModel);
			}
		}

	}
}
