/*
 * Static helpers for detail screenshots. They resolve names inside the app-private
 * detail_screenshots folder, run saving and deleting as tasks on the AsyncTask thread pool,
 * capture a view into a scaled bitmap, and blur a bitmap with RenderScript. Capture and blur both
 * accept an existing bitmap to draw into instead of allocating a new one. Neither throws on
 * failure: capture returns null, and blur returns its input.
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

import com.taobao.ju.android.sdk.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Screenshots {
    static OutputStream openOutputStream(String filename) {
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(getScreenshotFile(filename));
        } catch (FileNotFoundException e) {
            // A file that cannot be opened yields null, which the save task treats as nothing to
            // write.
            outputStream = null;
        }
        return outputStream;
    }

    static File getScreenshotFile(String filename) {
        final String dir = "detail_screenshots";
        File folder = AppContext.getApplication().getDir(dir, Context.MODE_PRIVATE);
        return new File(folder, filename);
    }

    public static String getScreenshotsPath(String filename) {
        return getScreenshotFile(filename).getAbsolutePath();
    }

    public static File getScreenshotsFolder() {
        final String dir = "detail_screenshots";
        return AppContext.getApplication().getDir(dir, Context.MODE_PRIVATE);
    }

    public static void deleteScreenShotAsync(String filename) {
        final ScreenshotDeleteTask task = new ScreenshotDeleteTask(filename);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    public static Bitmap takeScreenshot(View view, float scale, Bitmap defBitmap) {
        Bitmap bp = null;
        if (view != null) {
            // The target size is the view size times scale, truncated, so 0.42 on a 1080 x 1920
            // view gives 453 x 806. It is used only when a new bitmap is allocated; a supplied
            // bitmap is drawn into at its existing size.
            int width = (int) (scale * view.getWidth());
            int height = (int) (scale * view.getHeight());
            try {
                if (defBitmap == null) {
                    bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } else {
                    bp = defBitmap;
                }
                Canvas canvas = new Canvas(bp);
                // Scaling the canvas lets the view draw in its own coordinates while landing in
                // the smaller bitmap.
                canvas.scale(scale, scale);
                view.draw(canvas);
                // Detaches the bitmap from the canvas once drawing ends.
                canvas.setBitmap(null);
            } catch (OutOfMemoryError e) {
                bp = null;
            } catch (Exception e) {
                bp = null;
            }
        }
        return bp;
    }

    public static void saveImageAsync(String filename, Bitmap bp) {
        if (bp != null) {
            final ScreenshotSaveTask task = new ScreenshotSaveTask(filename, bp);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        }
    }

    @TargetApi(17)
    public static Bitmap blurScreenshot(Bitmap bp, Bitmap defBitmap) {
        // Below API level 17 the blur is skipped and the input is returned unchanged.
        if (Build.VERSION.SDK_INT >= 17) {
            RenderScript rs = null;
            try {
                rs = RenderScript.create(AppContext.getApplication());
                ScriptIntrinsicBlur blurFilter = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

                Allocation input;
                Allocation output;
                input = Allocation.createFromBitmap(rs, bp);
                Bitmap resultBitmap = defBitmap == null ? Bitmap
                        .createBitmap(bp.getWidth(), bp.getHeight(),
                                Bitmap.Config.ARGB_8888) : defBitmap;
                output = Allocation.createFromBitmap(rs, resultBitmap);
                // 25 is the largest radius this blur intrinsic accepts.
                blurFilter.setRadius(25.0f);
                blurFilter.setInput(input);
                blurFilter.forEach(output);
                output.copyTo(resultBitmap);
                input.destroy();
                output.destroy();
                blurFilter.destroy();
                bp = resultBitmap;
            } catch (Throwable e) {
                // on failure the original bitmap is returned
            } finally {
                if (rs != null) {
                    // The RenderScript context is released on every path, including failure.
                    rs.destroy();
                }
            }
        }
        return bp;
    }

}
