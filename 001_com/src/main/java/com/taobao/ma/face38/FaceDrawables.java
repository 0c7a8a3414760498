/*
 * Keeps three overlay bitmaps in static slots, each paired with a loading flag. initDrawables
 * starts an image fetch only for a slot that is still empty, has a non-empty URL and is not
 * already loading. A successful fetch stores the bitmap and clears the flag. A failed fetch only
 * clears the flag, so the next initDrawables call retries it. The getters return the fetched
 * bitmap when present and otherwise decode the bundled resource.
 */
package com.taobao.ma.face38;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.taobao.ju.android.res.drawable.DrawableIds;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.f;

/**
 * Caches the face detection overlay bitmaps loaded from URLs, falling back to bundled resources.
 */
public class FaceDrawables {

	private static Bitmap decorator = null;

	private static Bitmap atmosphere = null;

	private static Bitmap qrcode = null;

	private static boolean decoratorLoading = false;

	private static boolean atmosphereLoading = false;

	private static boolean qrcodeLoading = false;

	public static void initDrawables(final String decoratorUrl, final String atmosphereUrl, final String qrcodeUrl) {

		if (decorator == null && !TextUtils.isEmpty(decoratorUrl) && !decoratorLoading) {
			loadDrawable(decoratorUrl, 0);
		}
		if (atmosphere == null && !TextUtils.isEmpty(atmosphereUrl) && !atmosphereLoading) {
			loadDrawable(atmosphereUrl, 1);
		}
		if (qrcode == null && !TextUtils.isEmpty(qrcodeUrl) && !qrcodeLoading) {
			loadDrawable(qrcodeUrl, 2);
		}
	}

	/**
	 * Type 0 is the decorator and 1 the atmosphere; any other value is treated as the QR code.
	 */
	private static void loadDrawable(final String url, final int type) {
		if (type == 0) {
			decoratorLoading = true;
		}
		else if (type == 1) {
			atmosphereLoading = true;
		}
		else {
			qrcodeLoading = true;
		}

		// The flag is set before fetch so a second initDrawables call made during the download
		// does not start a duplicate request.
		com.taobao.phenix.intf.c.instance().with(SdkContext.getApplication()).load(url).succListener(new IPhenixListener<f>() {
			@Override
			public boolean onHappen(f event) {
				if (type == 0) {
					decoratorLoading = false;
					decorator = event.getDrawable().getBitmap();
				}
				else if (type == 1) {
					atmosphereLoading = false;
					atmosphere = event.getDrawable().getBitmap();
				}
				else {
					qrcodeLoading = false;
					qrcode = event.getDrawable().getBitmap();
				}
				return true;
			}
		}).failListener(new IPhenixListener<com.taobao.phenix.intf.event.a>() {
			@Override
			public boolean onHappen(com.taobao.phenix.intf.event.a event) {
				if (type == 0) {
					decoratorLoading = false;
				}
				else if (type == 1) {
					atmosphereLoading = false;
				}
				else {
					qrcodeLoading = false;
				}
				return true;
			}
		}).fetch();
	}

	public static Bitmap getFacedecorator() {
		// The fallback is decoded on every call and never stored in the slot.
		return decorator != null ? decorator : BitmapFactory.decodeResource(SdkContext.getApplication().getResources(), DrawableIds.jhs_facedetect_decorator);
	}

	public static Bitmap getAtomosphere() {
		return atmosphere != null ? atmosphere : BitmapFactory.decodeResource(SdkContext.getApplication().getResources(), DrawableIds.jhs_facedetect_atomosphere);
	}

	public static Bitmap getQrcode() {
		return qrcode != null ? qrcode : BitmapFactory.decodeResource(SdkContext.getApplication().getResources(), DrawableIds.jhs_facedetect_shareqrcode);
	}

}
