/*
 * Routes a chosen share channel to the matching ShareHelper call for the held share content, then
 * records the choice through ShareHelper.JUTShare with a fixed per-channel label. Both fields are
 * set once in the constructor. Each channel test is a separate if rather than an else-if chain, so
 * any branch whose value equals the target runs. A target that matches no listed type does
 * nothing.
 */
package com.taobao.ju.android.h5;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.share.ShareHelper;

/**
 * h5分享监听类
 */
class ShareChannelListener implements RequestTaoKouLingListener {

	final ShareContent shareModel;
	final TBShareModule tbShareModule;

	ShareChannelListener(TBShareModule shareModule, ShareContent s) {
		tbShareModule = shareModule;
		this.shareModel = s;
	}

	@Override
	public void onSuccess(Context context, String shareTarget) {
		// A null or empty target skips every branch, so no share and no JUTShare record happens.
		if (!TextUtils.isEmpty(shareTarget)) {
			if (shareTarget.equals(ShareTargetType.Share2JuKouLing.getValue())) {
				// The token is generated from shareModel before the channel is recorded, with null
				// passed as the second constructor argument.
				new TaoKouLingBusiness(context, null, shareModel)
						.generateTaoKouling(context);
				ShareHelper.JUTShare("聚口令", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2Message.getValue())) {
				ShareHelper.shareToMessage(shareModel, context);
				ShareHelper.JUTShare("短信", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2QRCode.getValue())) {
				ShareHelper.shareToQrcode(shareModel, context);
				ShareHelper.JUTShare("二维码", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2Copy.getValue())) {
				ShareHelper.shareToClipbord(shareModel, context);
				ShareHelper.JUTShare("复制", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2Other.getValue())) {
				ShareHelper.shareToMore(shareModel, context);
				ShareHelper.JUTShare("更多", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2Weixin.getValue())) {
				// The same helper serves both Weixin targets; false here and true in the timeline
				// branch below are the only difference between them.
				ShareHelper.shareToWeixin(context, shareModel, false);
				ShareHelper.JUTShare("微信", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2WeixinTimeline
					.getValue())) {
				ShareHelper.shareToWeixin(context, shareModel, true);
				ShareHelper.JUTShare("朋友圈", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
				ShareHelper.shareToWeibo(shareModel, context);
				ShareHelper.JUTShare("微博", context, shareModel);
			}

			if (shareTarget.equals(ShareTargetType.Share2ALiPay.getValue())) {
				ShareHelper.shareToZhiFuPay(shareModel, context);
				ShareHelper.JUTShare("支付宝", context, shareModel);
			}
			if (shareTarget.equals(ShareTargetType.Share2Dingding.getValue())) {
				ShareHelper.shareToDingding(shareModel, context);
				ShareHelper.JUTShare("钉钉", context, shareModel);
			}
		}
	}

}
