/*
 * Saves the first bitmap passed to execute on a background thread and returns the stored path. It
 * returns null when the context is gone or the bitmap is null. Unless artwork mode is on, a bitmap
 * larger than the screen is first shrunk to fit, keeping its aspect ratio.
 */
package com.taobao.android.pissarro.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.external.BitmapSize;
import com.taobao.android.pissarro.storage.BitmapStore;
import com.taobao.android.pissarro.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.Date;

public class BitmapSaveTask extends AsyncTask {

    /**
     * Held weakly so that a pending save does not keep the context alive.
     */
    private WeakReference<Context> contextRef;

    @Override
    protected Object doInBackground(Object[] bitmap) {
        return saveBitmap((Bitmap[]) bitmap);
    }

    public BitmapSaveTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    protected String saveBitmap(Bitmap... bitmap) {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        BitmapSize screenSize = ScreenUtils.getSize(context);

        if (bitmap[0] == null) {
            return null;
        }

        // 超过屏幕尺寸时先缩小再保存
        Bitmap source = bitmap[0];
        if (!PissarroConfigManager.instance().isArtwork()
                && (source.getWidth() > screenSize.getWidth()
                || source.getHeight() > screenSize.getHeight())) {
            Matrix m = new Matrix();
            // The smaller ratio makes both sides fit; e.g. a 1080x1920 screen and a 2160x3000
            // bitmap give min(0.5, 0.64) = 0.5, so the saved bitmap is 1080x1500.
            float zoom = Math.min((float) screenSize.getWidth()
                    / (float) source.getWidth(), (float) screenSize.getHeight()
                    / (float) source.getHeight());
            m.setScale(zoom, zoom);

            try {
                source = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                        source.getHeight(), m, false);
            } catch (OutOfMemoryError e) {
                // If the scaled copy cannot be allocated, the full-size source is stored instead.
                e.printStackTrace();
            }
        }

        String guid = String.valueOf(new Date().getTime());

        return BitmapStore.syncStoreBitmap(context, source, guid);

    }
}
