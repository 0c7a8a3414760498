/*
 * Captures a view into a bitmap, blurs a bitmap, and stores screenshots as files in the
 * app-private "detail_screenshots" directory. Each file is named by the key it is given. Saving
 * and deleting run as runnables on AsyncTask's shared thread pool, so the caller does not wait for
 * disk work. Capture and blur return null or the input bitmap on failure instead of throwing.
 */
package com.taobao.ju.android.detail.recents;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.taobao.ju.android.sdk.Global;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DetailScreenshotUtil {

    /**
     * Returns null when the file cannot be opened, so callers must check for it.
     */
    public static OutputStream getScreenshotsOutputStream(String itemId) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(getScreenshotsFile(itemId));
        } catch (FileNotFoundException ignored) {
        }
        return os;
    }

    public static File getScreenshotsFile(String itemId) {
        File d = Global.getApplication().getDir("detail_screenshots", Context.MODE_PRIVATE);
        return new File(d, itemId);
    }

    public static String getScreenshotsPath(String itemId) {
        return getScreenshotsFile(itemId).getAbsolutePath();
    }

    public static File getScreenshotsFolder() {
        return Global.getApplication().getDir("detail_screenshots", Context.MODE_PRIVATE);
    }

    /**
     * Runs later on a pool thread, and the result of delete is ignored, so a missing file is
     * silently skipped.
     */
    public static void deleteScreenShotAsync(final String itemId) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                getScreenshotsFile(itemId).delete();
            }
        };

        AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
    }

    /**
     * 屏幕截图
     *
     * @param detailView
     *            a View
     * @return Bitmap
     */
    public static Bitmap takeScreenshot(View detailView, float scale, Bitmap reusedBp) {
        if (detailView == null) {
            return null;
        }
        // These sizes are used only when no bitmap is passed for reuse; a reused bitmap keeps its
        // own size.
        final int width = (int) (detailView.getWidth() * scale);
        final int height = (int) (detailView.getHeight() * scale);
        Bitmap bp = reusedBp;
        Canvas canvas = null;
        try {
            if (reusedBp == null) {
                bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            canvas = new Canvas(bp);
            // Scaling the canvas lets the view draw with its normal layout while landing at the
            // smaller size, for example 1080 px wide at scale 0.28 gives about 302 px.
            canvas.scale(scale, scale);
            detailView.draw(canvas);
            // Detaches the bitmap from the canvas so the returned bitmap is no longer tied to it.
            canvas.setBitmap(null);
            return bp;
        } catch (OutOfMemoryError | Exception eee) {
        }
         return null;
    }

    public static void saveImageAsync(final String itemId, final Bitmap bp) {
        if (bp != null) {
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    OutputStream os = getScreenshotsOutputStream(itemId);
                    if(os != null) {
                        // PNG is lossless, so the quality value of 80 has no effect; the bitmap is
                        // read later on the pool thread.
                        bp.compress(Bitmap.CompressFormat.PNG, 80, os);
                        try {
                            os.close();
                        } catch (IOException ignored) {                        }
                    }
                }
            };
            AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
        }
    }

    /**
     * bitmap模糊背景
     * @param screenShotBitmap 屏幕截图
     * @return blur bitmap
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurScreenshot(Bitmap screenShotBitmap, Bitmap reusedBp) {
        // Below API 17 the intrinsic blur is not available, and the input is returned unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            RenderScript rs = null;
            try {
                // 高斯模糊后的bitmap
                rs = RenderScript.create(Global.getApplication());
                // U8_4 matches the four 8-bit channels of ARGB_8888 bitmaps.
                ScriptIntrinsicBlur sib = ScriptIntrinsicBlur.create(rs, Element.U8_4 (rs));
                Allocation tempIn = Allocation.createFromBitmap(rs, screenShotBitmap);
                Bitmap blurBitmap = reusedBp;
                if(reusedBp == null) {
                    blurBitmap = Bitmap.createBitmap(screenShotBitmap.getWidth(), screenShotBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }
                Allocation tempOut = Allocation.createFromBitmap(rs, blurBitmap);
                // 25 is the largest radius ScriptIntrinsicBlur accepts.
                sib.setRadius(25.0f);
                sib.setInput(tempIn);
                sib.forEach(tempOut);
                tempOut.copyTo(blurBitmap);
                tempIn.destroy();
                tempOut.destroy();
                sib.destroy();
                return blurBitmap;
            } catch (Throwable e) {
            } finally {
                if (rs != null) {
                    rs.destroy();
                }
            }
        }
        return screenShotBitmap;
    }
}
