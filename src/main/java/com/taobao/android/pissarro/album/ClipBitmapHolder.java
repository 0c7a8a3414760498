/*
 * Keeps one cropped bitmap and one captured bitmap in static fields shared across the process. The
 * crop confirm handler stores its cropped bitmap here just before it starts the multi-edit screen,
 * whose intent carries only a boolean extra.
 */
package com.taobao.android.pissarro.album;

import android.graphics.Bitmap;

public class ClipBitmapHolder {
    private static Bitmap clipBitmap;
    private static Bitmap captureBitmap;

    public static void setCaptureBitmap(Bitmap captureBitmap) {
        ClipBitmapHolder.captureBitmap = captureBitmap;
    }

    public static void setClipBitmap(Bitmap bitmap) {
        clipBitmap = bitmap;
    }

    public static Bitmap getClipBitmap() {
        return clipBitmap;
    }

    public static Bitmap getCaptureBitmap() {
        return captureBitmap;
    }

    public static void recycleCaptrue() {
        recycle(captureBitmap);
        captureBitmap = null;
    }

    public static void recycleClip() {
        recycle(clipBitmap);
        clipBitmap = null;
    }

    /**
     * A null or already recycled bitmap is skipped, so recycling twice or recycling an empty slot
     * does nothing.
     */
    public static void recycle(Bitmap bitmap) {
        if (!isRecycled(bitmap)) {
            bitmap.recycle();
        }
    }

    public static boolean isRecycled(Bitmap bitmap) {
        return bitmap == null ? true : bitmap.isRecycled();
    }
}
