/*
 * Keeps detail-page screenshots as files in one app-private folder and makes scaled and blurred
 * bitmaps for them. Each file path comes from screenshotFile, and BrowserHistory lists the folder
 * through getScreenshotsFolder to rebuild its entries. takeScreenshot renders a view into a
 * bitmap, which may be one passed back in for reuse. saveImageAsync writes that bitmap as PNG and
 * deleteScreenShotAsync removes a file, both off the calling thread. blurScreenshot returns a
 * blurred copy, or the input bitmap when blurring cannot run.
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

import com.taobao.ju.android.sdk.SdkContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Screenshots live in the app-private folder detail_screenshots. Disk writes and deletes run on
 * AsyncTask.THREAD_POOL_EXECUTOR.
 */
public class ScreenshotStore {

    /**
     * Returns null when the file cannot be opened; saveImageAsync then skips the write.
     */
    private static OutputStream openScreenshotStream(String filename) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(screenshotFile(filename));
        } catch (FileNotFoundException e) {}
        return stream;
    }

    private static File screenshotFile(String screenshotName) {
        // Context.getDir creates the folder if it does not exist yet.
        File folder = SdkContext.getApplication().getDir("detail_screenshots", Context.MODE_PRIVATE);
        return new File(folder, screenshotName);
    }

    public static String getScreenshotsPath(String screenshotName) {
        return screenshotFile(screenshotName).getAbsolutePath();
    }

    public static File getScreenshotsFolder() {
        File folder = SdkContext.getApplication().getDir("detail_screenshots", Context.MODE_PRIVATE);
        return folder;
    }

    public static void deleteScreenShotAsync(final String filename) {
        Runnable delR = new Runnable() {
            @Override
            public void run() {
                // The boolean result is ignored, so deleting a file that is already gone does
                // nothing.
                screenshotFile(filename).delete();
            }
        };
        // The pool runs tasks in parallel, so a delete and a save of the same name can finish in
        // either order.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(delR);
    }

    /**
     * Draws v scaled into bitmap, allocating one only when none is passed. Returns null for a null
     * view, on out of memory, or on any exception.
     */
    public static Bitmap takeScreenshot(View v, float scale, Bitmap bitmap) {
        Bitmap mask = null;
        if (v != null) {
            // Truncated to whole pixels: 1080 × 0.472 gives 509. These sizes are used only when a
            // bitmap is allocated here. A bitmap passed in keeps its own size.
            int sW = (int) (v.getWidth() * scale);
            int sH = (int) (v.getHeight() * scale);
            try {
                if (bitmap == null) {
                    // At ARGB_8888 each pixel takes 4 bytes.
                    bitmap = Bitmap.createBitmap(sW, sH, Bitmap.Config.ARGB_8888);
                }
                Canvas c = new Canvas(bitmap);
                // The canvas is scaled so the full view fits the smaller bitmap.
                c.scale(scale, scale);
                v.draw(c);
                // Detaches the bitmap from the canvas.
                c.setBitmap(null);
                // The result is set only after a successful draw, so every failure path returns
                // null.
                mask = bitmap;
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
            }
        }
        return mask;
    }

    public static void saveImageAsync(final String filename, final Bitmap bitmap) {
        // A null bitmap from a failed screenshot schedules nothing.
        if (bitmap != null) {
            Runnable save = new Runnable() {
                @Override
                public void run() {
                    // The bitmap is captured by reference, so the file gets its pixels as they are
                    // when this task runs, not when it was queued.
                    OutputStream stream = openScreenshotStream(filename);
                    if (stream != null) {
                        // PNG is lossless, so the quality value of 80 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            };
            AsyncTask.THREAD_POOL_EXECUTOR.execute(save);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurScreenshot(Bitmap bitmap, Bitmap blurScreenshot) {
        Bitmap mask = bitmap;
        try {
            // Below API 17 the input bitmap is returned unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                RenderScript rs = RenderScript.create(SdkContext.getApplication());
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation input = Allocation.createFromBitmap(rs, bitmap);
                if (blurScreenshot == null) {
                    // When no target is given, the output is allocated at the input's size.
                    blurScreenshot = Bitmap.createBitmap(bitmap.getWidth() , bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }
                Allocation output = Allocation.createFromBitmap(rs, blurScreenshot);
                // 25 is the largest radius ScriptIntrinsicBlur accepts.
                blur.setRadius(25f);
                blur.setInput(input);
                blur.forEach(output);
                output.copyTo(blurScreenshot);
                input.destroy();
                output.destroy();
                blur.destroy();
                // A new RenderScript context is created and destroyed on each call.
                rs.destroy();
                mask = blurScreenshot;
            }
        } catch (Throwable e) {}
        return mask;
    }
}
