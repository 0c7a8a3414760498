/*
 * Builds bitmaps and a share intent: it decodes Base64 image bytes, draws QR codes with a logo in
 * their centre, stamps a logo onto another bitmap and makes a 90x90 centre-cropped thumbnail.
 * createQRBitmap scales a drawable resource to the logo size and passes it to the QR overload of
 * createBitmap. That overload writes the logo pixels straight over the middle of the code. Most
 * methods log failures and return null rather than throw. The QR overload of createBitmap instead
 * declares WriterException.
 */
package com.taobao.ju.android.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.Hashtable;

public class ShareBitmapUtils {

	private final static String logTag = ShareBitmapUtils.class.getSimpleName();
	/**
	 * Decodes the bytes first as Base64 text and then as an image. A Base64 error is logged and
	 * gives null, and bytes that are not an image give null from BitmapFactory.
	 */
	public static Bitmap Base64ToBitmap(byte[] bitmapArray) {
		byte[] bitmapStrArr = null;
		Bitmap bitmap = null;
		try {
			bitmapStrArr = Base64.decode(bitmapArray, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapStrArr, 0,
					bitmapStrArr.length);
		} catch (Exception e) {
			Logger.e(logTag, e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Only builds the ACTION_SEND intent with a plain-text type; starting it or wrapping it in a
	 * chooser is left to the caller.
	 */
	public static Intent buildSimpleShareIntent(String subject, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		return intent;
	}

	/**
	 * The logo resource must be a BitmapDrawable. Loading and scaling run outside the try, so only
	 * failures from QR encoding are logged and turned into null.
	 */
	public static Bitmap createQRBitmap(final Activity activity, String content,
			int bitmapWidth, int bitmapHeight, int logoResource,
			int qrCodeWidth, int qrCodeHeight, boolean isKeepWhite) {

		/** 生成一个缩放样式 */
		Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(
				logoResource)).getBitmap();
		Matrix matrix = new Matrix();
		// Scales the logo to qrCodeWidth by qrCodeHeight; for a 120x120 logo and a 60x60 target,
		// both factors are 0.5.
		float scaleFactorX = (float) qrCodeWidth / (float) bitmap.getWidth();
		float scaleFactorY = (float) qrCodeHeight / (float) bitmap.getHeight();
		matrix.setScale(scaleFactorX, scaleFactorY);
		Bitmap logo_bitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		Bitmap qrCodeBitmap = null;
		try {
			qrCodeBitmap = createBitmap(content, bitmapWidth, bitmapHeight,
					qrCodeWidth, logo_bitmap, isKeepWhite);
		} catch (Exception e) {
			Logger.e(logTag, e.getMessage());
		}
		return qrCodeBitmap;
	}

	public static Bitmap createBitmap(String content, int bitmapWidth,
			int bitmapHeight, int qrCodeWidth, Bitmap logoBp, boolean isKeepWhite)
			throws WriterException {
		Bitmap bitmap = null;
		QRCodeWriter writer = new QRCodeWriter();

		// Null or empty content skips encoding and returns null.
		if (!TextUtils.isEmpty(content)) {
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// Level H is the highest error correction, which leaves the most room for the centre
			// to be covered by the logo.
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			BitMatrix m = writer.encode(content, BarcodeFormat.QR_CODE, bitmapWidth,
					bitmapHeight, hst);

			// The matrix size is read back rather than assumed, because the writer can return a
			// matrix larger than requested when the code needs more modules.
			int width = m.getWidth();
			int height = m.getHeight();
			int halfW = width / 2;
			int halfH = height / 2;

			// The logo square spans logoLineWidth on each side of the centre with strict bounds.
			// With width 300 and qrCodeWidth 60, x runs from 121 to 179 and reads logo columns 1
			// to 59. Rows use the same offset, so the logo must be at least qrCodeWidth-1 pixels
			// in both directions.
			int logoLineWidth = qrCodeWidth / 2;
			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (x > halfW - logoLineWidth && x < halfW + logoLineWidth
							&& y > halfH - logoLineWidth
							&& y < halfH + logoLineWidth) {
						pixels[y * width + x] = logoBp.getPixel(
								x - halfW + logoLineWidth, y - halfH
										+ logoLineWidth);
					} else {
						if (m.get(x, y)) {
							pixels[y * width + x] = 0xff000000;// 黑色点
						} else if (isKeepWhite) {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}
			}

			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}
		return bitmap;
	}

	/**
	 * Draws logo over bitmap at a position given as fractions of the base size; for example, w 200
	 * and leftPercent 0.25 put the logo's left edge at x 50. The result has the base bitmap's
	 * dimensions.
	 */
	public static Bitmap createBitmap(Bitmap bitmap, Bitmap logo,
			float leftPercent, float topPercent) {
		// Recycled bitmaps cannot be drawn, so they are rejected along with null ones.
		if (bitmap == null || bitmap.isRecycled() || logo == null
				|| logo.isRecycled()) {
			return null;
		}

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Bitmap newBitmap = Bitmap.createBitmap(w, h,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);

		/** 在缺省样式下绘制bitmap */
		canvas.drawBitmap(bitmap, 0, 0, null);
		/** 在缺省样式下绘制logo */
		canvas.drawBitmap(logo, w * leftPercent, h * topPercent, null);
		canvas.save();
		canvas.restore();

		return newBitmap;
	}

	// 居中裁剪为正方形并缩放到 90x90
	public static Bitmap createShareBitmap(Bitmap source) {

		Bitmap bitmap = null;

		// An OutOfMemoryError during cropping or scaling is logged and gives null, as does a null
		// source.
		try {
			if (source != null) {
				int width = source.getWidth();
				int height = source.getHeight();
				int retX = 0;
				int retY = 0;
				int nw = width;
				int nh = height;
				// The longer side is trimmed evenly: a 200x100 source gives retX 50 and a 100x100
				// square starting there.
				if (width > height) {
					retX = (width - height) / 2;
					retY = 0;
					nw = height;
					nh = height;
				} else if (width < height) {
					retX = 0;
					retY = (height - width) / 2;
					nw = width;
					nh = width;
				} else {
					// A source that is already square is scaled directly, skipping the
					// intermediate crop.
					return Bitmap
							.createScaledBitmap(source, 90, 90, true);
				}

				Bitmap subBitmap = Bitmap.createBitmap(source, retX, retY, nw,
						nh);
				bitmap = Bitmap.createScaledBitmap(subBitmap, 90, 90, true);
				// createScaledBitmap can return its own input when no scaling is needed, so the
				// crop is recycled only when it is a separate bitmap.
				if (subBitmap != bitmap) {
					subBitmap.recycle();
				}
			}
		} catch (OutOfMemoryError e) {
			Logger.e(logTag, e);
		}

		return bitmap;
	}
}
