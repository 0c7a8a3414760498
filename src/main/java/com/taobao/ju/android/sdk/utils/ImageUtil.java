package com.taobao.ju.android.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.taobao.verify.Verifier;

public class ImageUtil {
	public final static String TAG = ImageUtil.class.getName();

	public ImageUtil() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Decode and sample down a bitmap from a byte array to the requested width and height.
	 * 
	 * @param data
	 * @param offset
	 * @param length
	 * @param reqWidth The requested width of the resulting bitmap
	 * @param reqHeight The requested height of the resulting bitmap
	 * @return A bitmap sampled down from the original with the same aspect ratio
	 */
	public static Bitmap decodeSampledBitmapFromByteArray(byte[] data, int offset, int length,
			int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight without allocating pixels, so the real
		// decode can be sampled.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, offset, length, options);

		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;

		// Calculate inSampleSize
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {

			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		options.inSampleSize = inSampleSize;

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, offset, length, options);
	}
	
	
	/**
	 * Center-crops to a square, then scales to 90x90. Example: 300x200 crops 100..300 wide at x=50
	 * to 200x200, then scales. Returns null for null input or on OutOfMemoryError.
	 */
	public static Bitmap createShareBitmap(Bitmap source) {
        Bitmap bitmapScaled  = null;
        try {
            if (source != null) {
                Bitmap bitmapCut;
                int width = source.getWidth();
                int height = source.getHeight();
                if (width > height) {
                    bitmapCut = Bitmap.createBitmap(source, (width - height) / 2,
                            0, height, height);
                } else if (width < height) {
                    bitmapCut = Bitmap.createBitmap(source, 0, (height - width)
                            / 2, width, width);
                } else {
                    // A square source needs no crop, so no intermediate bitmap is created or
                    // recycled here.
                    return Bitmap.createScaledBitmap(source, 90, 90, true);
                }
                bitmapScaled = Bitmap.createScaledBitmap(bitmapCut, 90, 90,
                        true);
                // Only the intermediate crop is recycled; the caller still owns source.
                if (bitmapScaled != bitmapCut) {
                    bitmapCut.recycle();
                }
            }
    	}catch(OutOfMemoryError e){
    		JuLog.e(TAG, e);
    	}
    	return bitmapScaled;
    }
	
	
	/**
	 * Scales so the target is fully covered, then center-crops the overflow. Example: 200x100 into
	 * 100x100 gives scale max(0.5, 1.0) = 1.0, drawn 200x100 and shifted by -50 on x.
	 */
	public static Bitmap resizeAndCropCenter(Bitmap bitmap, int targetWidth, int targetHeight, boolean recycle) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// Same size returns the input itself, so it is never recycled on this path even when
		// recycle is true.
		if (w == targetWidth && h == targetHeight)
			return bitmap;

		// scale the image so that it covers the target;
		// the overflowing side will be center-cropped.
		float scale = Math.max((float) targetWidth / w, (float) targetHeight / h);

		// getConfig() can be null for some bitmaps, so fall back to ARGB_8888 for the new target.
		Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
		Bitmap target = Bitmap.createBitmap(targetWidth, targetHeight, config);
		int width = Math.round(scale * bitmap.getWidth());
		int height = Math.round(scale * bitmap.getHeight());
		Canvas canvas = new Canvas(target);
		canvas.translate((targetWidth - width) / 2f, (targetHeight - height) / 2f);
		canvas.scale(scale, scale);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// Recycle only when the caller hands over ownership; the source is unusable afterwards.
		if (recycle) {
			bitmap.recycle();
		}
		return target;
	}
}
