/*
 * Decodes image bytes into a Bitmap, downsampling large images and picking a pixel format from
 * memory state and image size. A bounds-only pass reads the dimensions. findBestSampleSize then
 * picks a power-of-two sample size against a box that is the cached screen width wide and twice
 * that tall. The full decode follows, and the bytes and final options are stored in the thumb
 * cache under key.
 */
package com.taobao.phenix.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tmall.wireless.ui.util.ScreenInfo;
import com.tmall.wireless.ui.util.TMImageMemCacheUtils;
import com.tmall.wireless.util.TMMuiImageQulityStrategy;

public class BitmapDecoder {
    /**
     * Screen width clamped to MAX_SCREEN_WIDTH; recomputed on any call while it is null or 0.
     */
    private static Integer maxScreenWidth = null;
    /**
     * When true, images above the size threshold keep ARGB_8888, unless memory is small.
     */
    public static boolean decodeBigImgWithARBG8888 = false;

    public static Bitmap Bytes2BitmapIns(byte[] imgByte, String key) {
        ScreenInfo screenInfo = ScreenInfo.getInstance(null);
        Bitmap bitmap = null;
        if (screenInfo == null) {
            return null;
        }

        if (BitmapDecoder.maxScreenWidth == null || BitmapDecoder.maxScreenWidth == 0) {
            BitmapDecoder.maxScreenWidth = screenInfo.getScreenWidth() > TMMuiImageQulityStrategy.MAX_SCREEN_WIDTH ? TMMuiImageQulityStrategy.MAX_SCREEN_WIDTH : screenInfo.getScreenWidth();
        }

        if (imgByte != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length,
                    opts);
            // With a width of 720 the limit is 720*720*2 = 1,036,800 pixels, so only images above
            // that are sampled.
            if (opts.outWidth * opts.outHeight > BitmapDecoder.maxScreenWidth * BitmapDecoder.maxScreenWidth * 2) {
                opts.inSampleSize = findBestSampleSize(opts.outWidth,
                        opts.outHeight,
                        BitmapDecoder.maxScreenWidth,
                        BitmapDecoder.maxScreenWidth * 2);
                if (opts.inSampleSize > 1) {
                    // The reduced dimensions feed the format choice below.
                    opts.outWidth /= opts.inSampleSize;
                    opts.outHeight /= opts.inSampleSize;
                }
            }

            //根据内存情况和图片尺寸选择解码格式
            if (TMImageMemCacheUtils.isSmallMemory()) {
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
            } else {
                if (screenInfo == null) {//screenInfo 在此处不会为 null
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                } else {
                    // For a width of 720 this is 360*540 = 194,400 pixels.
                    int screenSize = (BitmapDecoder.maxScreenWidth / 2) * (BitmapDecoder.maxScreenWidth * 3 / 4);
                    if (opts.outWidth * opts.outHeight > screenSize && !BitmapDecoder.decodeBigImgWithARBG8888) {
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    }
                }
            }

            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length,
                    opts);
            // Runs even when the decode returned null.
            TMImageMemCacheUtils.putToThumbCache(key, imgByte, opts);
        }

        return bitmap;
    }

    /**
     * Example: 3000x4000 against 720x1440 gives ratios 4.17 and 2.78; n doubles 1, 2, 4 and stops
     * because 8 exceeds 4.17, returning 4.
     */
    public static int findBestSampleSize(
            int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.max(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int) n;
    }
}
