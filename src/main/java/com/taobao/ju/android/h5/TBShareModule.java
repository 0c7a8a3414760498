/*
 * Connects a WindVane JavaScript call to the native share menu. execute sends only the
 * "showSharedMenu" action to showShareDialog. That method parses the JSON params into one
 * ShareContent, builds a ShareView and attaches a listener. The listener passes the chosen share
 * target to the matching ShareHelper method and then reports it through JUTShare with a fixed
 * label. Every branch of the listener reuses the same ShareContent built for that dialog.
 */
package com.taobao.ju.android.h5;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.ShareHelper;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;

public class TBShareModule extends WVApiPlugin {

	/**
	 * Returning true tells the bridge the action was handled; any other action name returns false.
	 */
	@Override
	public boolean execute(String action, String params,
			WVCallBackContext callbackContext) {

		if ("showSharedMenu".equals(action)) {

			showShareDialog(params, callbackContext);
			return true;
		}

		return false;
	}

	private void showShareDialog(String params, WVCallBackContext callbackContext) {

		JSONObject jsonObject = null;

		// If params is malformed, jsonObject stays null, so the error is logged and no dialog
		// appears.
		try {
			jsonObject = JSONObject.parseObject(params);
		} catch (Exception e) {
			Logger.e("JuWebViewFragment",
					"Error showItemShareDialog from jshandler.", e);
		}

		if (jsonObject != null) {
			// Keys missing from the JSON come back as null; the description is read from "text"
			// and the picture URL from "image".
			String title = jsonObject.getString("title");
			String desc = jsonObject.getString("text");
			String imgUrl = jsonObject.getString("image");
			String url = jsonObject.getString("url");

			// mContext is cast directly, so this plugin must be attached to an Activity.
			final ShareContent shareContent = new ShareContent(
					(Activity) mContext, title, desc, imgUrl, url,
					R.drawable.jhs_icon);

			ShareView v = new ShareView(shareContent, true);
			v.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {
				@Override
				public void onSuccess(Context context, String favoriteType) {
					// A null or empty target type does nothing. Each if below compares the type
					// with one ShareTargetType value, runs that share action, then reports it.
					if (!TextUtils.isEmpty(favoriteType)) {
						if (favoriteType.equals(ShareTargetType.Share2JuKouLing
								.getValue())) {
							// The token request uses the same shareContent, and generateTaoKouling
							// runs before the report call.
							TaoKouLingBusiness business = new TaoKouLingBusiness(
									context, null, shareContent);
							business.generateTaoKouling(context);
							ShareHelper.JUTShare("聚口令", context,
									shareContent);

						}
						if (favoriteType.equals(ShareTargetType.Share2Message.getValue())) {
							ShareHelper.shareToMessage(shareContent, context);
							ShareHelper.JUTShare("短信", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2QRCode.getValue())) {
							ShareHelper.shareToQrcode(shareContent, context);
							ShareHelper.JUTShare("二维码", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2Copy.getValue())) {
							ShareHelper.shareToClipbord(shareContent, context);
							ShareHelper.JUTShare("复制", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2Other.getValue())) {
							ShareHelper.shareToMore(shareContent, context);
							ShareHelper.JUTShare("更多", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2Weixin.getValue())) {
							// The boolean selects the timeline: false here, true in the next
							// branch.
							ShareHelper.shareToWeixin(context, shareContent,
									false);
							ShareHelper.JUTShare("微信", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2WeixinTimeline
								.getValue())) {
							ShareHelper.shareToWeixin(context, shareContent,
									true);
							ShareHelper.JUTShare("朋友圈", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2SinaWeibo
								.getValue())) {
							ShareHelper.shareToWeibo(shareContent, context);
							ShareHelper.JUTShare("微博", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2ALiPay
								.getValue())) {
							ShareHelper.shareToZhiFuPay(shareContent, context);
							ShareHelper.JUTShare("支付宝", context,
									shareContent);
						}
						if (favoriteType.equals(ShareTargetType.Share2Dingding
						        .getValue())) {
						    ShareHelper.shareToDingding(shareContent, context);
						    ShareHelper.JUTShare("钉钉", context,
						            shareContent);
						}
					}
				}
			});
			// Only shows the menu; no result is sent back through callbackContext.
			v.show();
		}
	}

}
