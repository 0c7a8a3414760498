/*
 * Static helpers for sharing: text share intents, bitmap decoding and PNG encoding, QR codes with
 * a center icon, square thumbnails and an installed-package check. createQRBitmap loads and scales
 * an icon resource and hands it to createBitmap, which encodes the content with ZXing and paints
 * the icon over the code's center. The helpers share no state beyond the log tag.
 */
package com.taobao.ju.android.common.jui.dialog.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.taobao.verify.Verifier;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.List;

public class ShareUtil {

	private static final String tag = ShareUtil.class.getSimpleName();

	public ShareUtil() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * The text/plain type lets any app accepting plain text receive the subject and body extras.
	 */
	public static Intent buildSimpleShareIntent(String subject, String text) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	/**
	 * Base64 is decoded first, then the image bytes; any exception is logged and null returned,
	 * and undecodable image data also yields null.
	 */
	public static Bitmap Base64ToBitmap(byte[] input) {
		Bitmap pic = null;
		try {
			byte[] bitmapArray;
			bitmapArray = Base64.decode(input, Base64.DEFAULT);
			pic = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			Log.e(tag, "Base64ToBitmap() ", e);
		}
		return pic;
	}

	/**
	 * Builds a QR code bitmap with the given drawable scaled to iconWidth x iconHeight in its center.
	 */
	public static Bitmap createQRBitmap(Context context, String content, int QR_WIDTH, int QR_HEIGHT, int iconId,
			int iconWidth, int iconHeight, boolean iconBorderWhite) {
		// The cast requires iconId to be a bitmap resource, and it sits outside the try, so a
		// wrong type throws rather than returning null.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(iconId);
		Bitmap logImage = bitmapDrawable.getBitmap();
		Matrix matrix = new Matrix();
		// Scale factors map the source to the target size, e.g. a 200x200 logo with iconWidth 50
		// gives 0.25.
		matrix.setScale(1.0f * iconWidth / logImage.getWidth(), 1.0f * iconHeight / logImage.getHeight());
		logImage = Bitmap.createBitmap(logImage, 0, 0, logImage.getWidth(), logImage.getHeight(), matrix, false);
		Bitmap bitmap = null;
		try {
			// Only iconWidth is passed, so createBitmap cuts a square icon area; encoding errors
			// are logged and null returned.
			bitmap = createBitmap(content, QR_WIDTH, QR_HEIGHT, iconWidth, logImage, iconBorderWhite);
		} catch (Exception e) {
			Log.e(tag, "createQRBitmap() ", e);
		}
		return bitmap;
	}

	public static Bitmap createBitmap(String content, int width, int height, int iconWidth, Bitmap iconBitmap,
			boolean iconBorderWhite) throws WriterException {

		QRCodeWriter writer = new QRCodeWriter();
		// Null or empty content yields null before any encoding.
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// Level H is ZXing's highest error correction, which lets the code still scan with its
		// center covered; utf-8 allows non-ASCII content.
		hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		BitMatrix tar = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
		// The encoded matrix can be larger than requested, so its real size drives the pixel
		// array.
		int w = tar.getWidth();
		int h = tar.getHeight();
		int median = w / 2;
		int median2 = h / 2;
		int[] pixels = new int[w * h];
		// The icon area is the open square strictly inside center ± iconWidth/2, e.g. w=h=400 and
		// iconWidth 60 covers rows and columns 171..229, sampling icon pixels 1..59.
		int wOffset = iconWidth / 2;
		for (int row = 0; row < h; row++) {
			for (int col = 0; col < w; col++) {
				if (col > median - wOffset && col < median + wOffset && row > median2 - wOffset
						&& row < median2 + wOffset) {
					// Rows also use wOffset, so the icon must be at least 2*(iconWidth/2) pixels
					// high as well as wide for getPixel to stay in range.
					pixels[row * w + col] = iconBitmap.getPixel(col - median + wOffset, row - median2 + wOffset);
				} else {
					if (tar.get(col, row)) {
						pixels[row * w + col] = 0xff000000;
					} else if (iconBorderWhite) {
						pixels[row * w + col] = 0xffffffff;
					}
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Draws bitmap2 over bitmap1 with its top-left at fractions of bitmap1's size, e.g. rateX 0.5
	 * on a 200-wide base puts it at x=100; the result has bitmap1's size.
	 */
	public static Bitmap createBitmap(Bitmap bitmap1, Bitmap bitmap2, float rateX, float rateY) {
		if (bitmap1 == null || bitmap1.isRecycled() || bitmap2 == null || bitmap2.isRecycled()) {
			return null;
		}
		int w = bitmap1.getWidth();
		int h = bitmap1.getHeight();
		Bitmap map = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(map);
		canvas.drawBitmap(bitmap1, 0, 0, null);
		canvas.drawBitmap(bitmap2, rateX * w, rateY * h, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return map;
	}

	/**
	 * Crops the centered square of the shorter side and scales it to 90x90, e.g. 300x200 crops
	 * columns 50..249; square input is scaled directly, while null input or OutOfMemoryError gives
	 * null.
	 */
	public static Bitmap createShareBitmap(Bitmap originBmp) {
		Bitmap rst = null;
		try {
			if (originBmp != null) {
				int shareCoverWidth = 90;
				int shareCoverHeight = 90;
				int h = originBmp.getHeight();
				int w = originBmp.getWidth();
				int x = 0;
				int y = 0;
				if (h > w) {
					y = (h - w) / 2;
					h = w;
				} else if (w > h) {
					x = (w - h) / 2;
					w = h;
				} else {
					return Bitmap.createScaledBitmap(originBmp, shareCoverWidth, shareCoverHeight, true);
				}
				Bitmap bmp_tmp = Bitmap.createBitmap(originBmp, x, y, w, h);
				rst = Bitmap.createScaledBitmap(bmp_tmp, shareCoverWidth, shareCoverHeight, true);
				// createScaledBitmap can return its input when no scaling is needed, so the crop
				// is recycled only if a new bitmap was made.
				if (rst != bmp_tmp) {
					bmp_tmp.recycle();
				}
			}
		} catch (OutOfMemoryError e) {
			Log.e(tag, "createShareBitmap() ", e);
		}
		return rst;
	}

	/**
	 * 将Bitmap图片转换成字节数组,用于分享
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 has no effect; compression must happen before the
		// optional recycle.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			Log.e(tag, "bmpToByteArray() ", e);
		}
		return result;
	}

	/**
	 * 判断某个app是否已安装
	 */
	public static boolean isAppInstalled(Context context, String uri) {
		boolean isInstalled = false;
		List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				// Matching is an exact package-name comparison, so uri must be a non-null package
				// name; a null package list gives false.
				if (uri.equals(pn)) {
					isInstalled = true;
					break;
				}
			}
		}
		return isInstalled;
	}

}
