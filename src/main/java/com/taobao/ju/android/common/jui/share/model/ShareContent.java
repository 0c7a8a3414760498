/*
 * Plain holder for the data one share needs: context, title, text, picture by URL or bitmap,
 * target URL and a QR code logo resource id, all public fields read directly.
 */
package com.taobao.ju.android.common.jui.share.model;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareContent {
	public Context activity;
	public String shareTitle;
	public String shareText;
	public String sharePicUrl;
	public String weiXinSharePicUrl;
	public Bitmap sharePicBitmap;
	public Bitmap weiXinSharePicBitmap;
	public String shareTargetUrl;
	public int qRCodeLogoResId ;

	public String localPicPath;

	/**
	 * Leaves both bitmaps, weiXinSharePicUrl and localPicPath null, so callers set them afterwards
	 * when needed.
	 */
	public ShareContent(Context activity, String shareTitle, String shareText, String sharePicUrl,
			String shareTargetUrl, int qRCodeLogoResId) {
		this.activity=activity;
		this.shareTitle = shareTitle;
		this.shareText = shareText;
		this.sharePicUrl = sharePicUrl;
		this.shareTargetUrl = shareTargetUrl;
		this.qRCodeLogoResId = qRCodeLogoResId;
	}

}
