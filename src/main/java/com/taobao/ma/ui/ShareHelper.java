/*
 * Builds and shows a share sheet with four fixed targets, and records in the static shareConfirmed
 * flag whether the user picked one. One showShareDialog overload passes picture URLs plus any
 * bitmap cached by initSharedBitmap. The other first composes a picture with createSharePic, which
 * draws a QR code onto a top layer placed above a bottom bitmap supplied by the caller.
 * initSharedBitmap fills the static sharedBitmap asynchronously, so the fetched image is used only
 * after that fetch has succeeded.
 */
package com.taobao.ma.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.share.ShareUtil;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.ShareManager;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.res.R;
import com.taobao.ju.track.param.Clicks;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.ArrayList;

public class ShareHelper {
	/**
	 * Shared by every call; only the fetch success callback in initSharedBitmap sets it, and it is
	 * never cleared, so the first fetched image is kept.
	 */
	private static Bitmap sharedBitmap = null;
	/**
	 * Each dialog resets this to false, and picking a recognised target sets it to true, so
	 * IsShareConfirmed reports the outcome of the most recent dialog.
	 */
	private static boolean shareConfirmed = false;
	public static boolean IsShareConfirmed() {
		return shareConfirmed;
	}
	public static void showShareDialog(final Activity activity,
			String bottomPicUrl, String sharePicUrl, String weiXinTitle,
			String weiXinContent,
			ShareView.ShareViewDismissListener shareListener) {

		// Reset before the view is built so a confirmation from an earlier dialog does not carry
		// over.
		shareConfirmed = false;

		final ShareContent shareContent = new ShareContent(activity,
				weiXinTitle, weiXinContent, sharePicUrl, bottomPicUrl,
				R.drawable.jhs_logo_icon);
		shareContent.weiXinSharePicUrl = sharePicUrl;
		// Read once when the dialog is built; if the fetch in initSharedBitmap has not succeeded
		// yet, this is null.
		shareContent.weiXinSharePicBitmap = sharedBitmap;

		ShareView jshareView = new ShareView(shareContent, shareListener);
		jshareView.setBackgroundAlpha(android.R.color.transparent);
		// Each recognised target sets the flag, runs its ShareActions share call and then JUTShare
		// with a label for that target; an empty or unrecognised target leaves the flag unchanged.
		jshareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {

			@Override
			public void onSuccess(Context context, String shareTarget) {
				if (!TextUtils.isEmpty(shareTarget)) {
					if (shareTarget.equals(ShareTargetType.Share2Weixin.getValue())) {
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToWeixin(
								context, shareContent, false);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("微信", context,shareContent);
						
					} else if (shareTarget.equals(ShareTargetType.Share2WeixinTimeline
							.getValue())) {
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToWeixin(
								context, shareContent, true);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("朋友圈", context,shareContent);
						
					} else if (shareTarget.equals(ShareTargetType.Share2SinaWeibo
							.getValue())) {
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToWeibo(shareContent,
								context);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("微博", context,shareContent);
						
					}else if(shareTarget.equals(ShareTargetType.Share2ALiPay.getValue())){
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToZhiFuPay(shareContent, context);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("支付宝", context,shareContent);

					}
				}
				
				// The flag is static and the callback never clears it, so once a target has been
				// picked, every later callback also logs the share_confirm click.
				if (shareConfirmed)
					JuUserTrack
							.click(activity,
									Clicks.make(
											UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
											.add(ParamType.PARAM_TAG.getName(),
													"share_confirm"), false);
			}
		});

		// Targets are handed to ShareView.show in the order they are added here.
		ArrayList<String> targets = new ArrayList<String>();
		targets.add(ShareTargetType.Share2Weixin.getValue());
		targets.add(ShareTargetType.Share2WeixinTimeline.getValue());
		targets.add(ShareTargetType.Share2SinaWeibo.getValue());
		targets.add(ShareTargetType.Share2ALiPay.getValue());
		jshareView.show(targets);

	}

	/**
	 * Composes the shared picture locally from the QR content and bottomPic, then attaches it as a
	 * bitmap with no picture URL.
	 */
	public static void showShareDialog(Activity activity,
			String shareQRContent, String sharePicUrl, Bitmap bottomPic,
			ShareView.ShareViewDismissListener shareListener) {

		shareConfirmed = false;
		
		// Falls back to bottomPic whenever composing throws, so the result is null only when
		// bottomPic is null.
		Bitmap resultShareBitmap = ShareHelper.createSharePic(activity, shareQRContent,
				bottomPic);

		// Text fields and URLs stay empty because this share carries only the composed bitmap.
		final ShareContent shareContent = new ShareContent(activity, "", "", "", "", R.drawable.jhs_logo_icon);
		shareContent.weiXinSharePicUrl = null;
	   shareContent.weiXinSharePicBitmap = resultShareBitmap;

		shareContent.sharePicBitmap = resultShareBitmap;

		ShareView jshareView = new ShareView(shareContent, shareListener);
		jshareView.setBackgroundAlpha(android.R.color.transparent);
		jshareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {

			@Override
			public void onSuccess(Context context, String shareTarget) {
				if (!TextUtils.isEmpty(shareTarget)) {
					if (shareTarget.equals(ShareTargetType.Share2Weixin.getValue())) {
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToWeixin(
								context, shareContent, false);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("微信", context,shareContent);
						
					} else if (shareTarget.equals(ShareTargetType.Share2WeixinTimeline
							.getValue())) {
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToWeixin(
								context, shareContent, true);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("朋友圈", context,shareContent);
						
					} else if (shareTarget.equals(ShareTargetType.Share2SinaWeibo
							.getValue())) {
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToWeibo(shareContent,
								context);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("微博", context,shareContent);
						
					}else if(shareTarget.equals(ShareTargetType.Share2ALiPay.getValue())){
						shareConfirmed = true;
						com.taobao.ju.android.common.share.ShareActions.shareToZhiFuPay(shareContent, context);
						com.taobao.ju.android.common.share.ShareActions.JUTShare("支付宝", context,shareContent);

					}
				}

				// Unlike the first overload, the tracked click also records sharePicUrl under
				// PARAM_URL.
				if (shareConfirmed)
					JuUserTrack
							.click(activity,
									Clicks.make(
											UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
											.add(ParamType.PARAM_URL.getName(),
													sharePicUrl)
											.add(ParamType.PARAM_TAG.getName(),
													"share_confirm"), false);
			}
		});

		ArrayList<String> targets = new ArrayList<String>();
		targets.add(ShareTargetType.Share2Weixin.getValue());
		targets.add(ShareTargetType.Share2WeixinTimeline.getValue());
		targets.add(ShareTargetType.Share2SinaWeibo.getValue());
		targets.add(ShareTargetType.Share2ALiPay.getValue());
		jshareView.show(targets);

	}

	
	/**
	 * Returns at once and loads in the background; it does nothing once a bitmap is cached or when
	 * url is null, so only the first URL that loads successfully is ever kept.
	 */
	public static void initSharedBitmap(String url)
	{
Log.i("ShareHelper", "initSharedBitmap: "+url);
		if(sharedBitmap == null && url != null){
			Phenix.instance().with(com.taobao.ju.android.sdk.Environment.getApplication()).load(url)
            .succListener(new IPhenixListener<SuccPhenixEvent>() {
                @Override
                public boolean onHappen(SuccPhenixEvent succEvent) {
                    BitmapDrawable drawable = succEvent.getDrawable();
                    sharedBitmap = drawable.getBitmap();
                    Log.i("ShareHelper", "load success, sBottomBp: "+sharedBitmap);
                    return true;
                }
            }).failListener(new IPhenixListener<FailPhenixEvent>() {
                @Override
                public boolean onHappen(FailPhenixEvent failEvent) {
                    // A failed load is only logged and sharedBitmap stays null, so a later call
                    // can try again.
                    Log.i("ShareHelper", "load fail: "+failEvent.getResultCode());
                    return true;
                }
            }).fetch();	
		}
	}

	/**
	 * Scales the top layer to half the bottom bitmap's width, draws a QR code over it and places
	 * the half-size bottom bitmap beneath. It returns mBottomBp unchanged if any exception is
	 * thrown.
	 */
	public static Bitmap createSharePic(Context mContext,
			String shareQRContent, Bitmap mBottomBp) {
		Bitmap resultShareBitmap = null;
		try {
			// Null or empty content is replaced by a fixed default URL.
			if (TextUtils.isEmpty(shareQRContent))
				shareQRContent = "https://share.example/default.htm";
			
            // The QR code encodes the URL returned by switchDomain, not the raw content.
            String shareUrl = ShareManager.getInstance().switchDomain(shareQRContent);

			int qrdimension = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_mascan_share_qr_img);
			int iconDimension = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_mascan_logo_size);
			Bitmap mQrBp = ShareUtil.createQRBitmap(
					mContext, shareUrl,  qrdimension, qrdimension, R.drawable.jhs_logo_icon,
					iconDimension, iconDimension, true);

			// Uses the fetched layer when one exists, otherwise the bundled layer drawable.
			Bitmap mTopBp = sharedBitmap;
			if (mTopBp == null)
				mTopBp = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.jhs_mascan_share_layer);

			int resultWidth = mBottomBp.getWidth() / 2;
			int bottomOldWidth = mBottomBp.getWidth() / 2;
			int bottomOldHeight = mBottomBp.getHeight() / 2;
			int topOldWidth = mTopBp.getWidth();
			int topOldHeight = mTopBp.getHeight();
			// Keeps the top layer's aspect ratio. Example: a 1080x400 bottom and a 782x600 top
			// give resultWidth 540, topNewHeight 540*600/782 = 414 after integer division, and
			// resultHeight 414 + 200 = 614. A top with zero width throws and ends up in the catch.
			int topNewHeight = resultWidth * topOldHeight / topOldWidth;
			int resultHeight = topNewHeight + bottomOldHeight;

			resultShareBitmap = Bitmap.createBitmap(resultWidth, resultHeight,
					Config.ARGB_8888);
			Canvas canvas = new Canvas(resultShareBitmap);
			canvas.drawBitmap(mTopBp, new Rect(0, 0, topOldWidth, topOldHeight),
					new Rect(0, 0, resultWidth, topNewHeight), null);
			// QR placement is given in the coordinates of a 782px wide layer image
			int actualQrW = 782;
			// Maps the fixed QR box onto the output width. With resultWidth 540 the rate is about
			// 0.6905, and the box from 140,110 to 410,380 becomes 96,75 to 283,262 after
			// truncation.
			float rate = (float) resultWidth / actualQrW;
			float qrX = 140.0f;
			float qrY = 110.0f;
			float qrW = 270.0f;
			float qrH = 270.0f;
			int qrL = (int) (qrX * rate);
			int qrT = (int) (qrY * rate);
			int qrR = (int) ((qrX + qrW) * rate);
			int qrB = (int) ((qrY + qrH) * rate);

			canvas.drawBitmap(mQrBp, new Rect(0, 0, mQrBp.getWidth(),
					mQrBp.getHeight()), new Rect(qrL, qrT, qrR, qrB), null);
			// Fills the band from topNewHeight down to resultHeight, below the scaled top layer.
			canvas.drawBitmap(mBottomBp, new Rect(0, 0, bottomOldWidth * 2,
					mBottomBp.getHeight()), new Rect(0, topNewHeight, resultWidth,
					resultHeight), null);
		} catch (Exception e) {
			// Any exception, such as a null mBottomBp, discards the partly drawn result.
			resultShareBitmap = null;
		}
		if (resultShareBitmap != null)
			return resultShareBitmap;
		else
			return mBottomBp;
	}

}
