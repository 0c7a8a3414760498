/*
 * Holds three downloadable images as static bitmaps, each with a flag marking a fetch in progress.
 * initDrawables starts a fetch through the image library for each image that is still null, has a
 * non-empty url and is not already downloading. The success and fail listeners later store the
 * bitmap or clear the flag, and the getters return the downloaded bitmap or else a bundled
 * resource.
 */
package com.taobao.ma.face38;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.phenix.intf.c;

public class DrawableCache {

    public static Bitmap sFacedecorator = null;
    public static Bitmap sAtomosphere = null;
    public static Bitmap sQrcode = null;

    /**
     * Set by startDownload and cleared by either listener; repeat initDrawables calls during a
     * fetch start no second fetch of the same image.
     */
    public static boolean sFacedecoratorDownloding = false;
    public static boolean sAtomosphereDownloading = false;
    public static boolean sQrcodeDownloading = false;

    public static void initDrawables(String declorator, String atomosphere, String qrcode) {
        if (null == sFacedecorator && !TextUtils.isEmpty(declorator) && !sFacedecoratorDownloding) {
            startDownload(declorator, 0);
        }
        if (null == sAtomosphere && !TextUtils.isEmpty(atomosphere) && !sAtomosphereDownloading) {
            startDownload(atomosphere, 1);
        }
        if (null == sQrcode && !TextUtils.isEmpty(qrcode) && !sQrcodeDownloading) {
            startDownload(qrcode, 2);
        }
    }

    /**
     * Type 0 is the decorator, 1 the atmosphere image and any other value the qrcode; the flag is
     * set before the fetch starts.
     */
    private static void startDownload(String url, int type) {
        if (type == 0) {
            sFacedecoratorDownloding = true;
        } else if (type == 1) {
            sAtomosphereDownloading = true;
        } else {
            sQrcodeDownloading = true;
        }
        c.instance()
                .with(AppContext.getApplication())
                .load(url)
                .succListener(new DownloadSuccessListener(type))
                .failListener(new DownloadFailListener(type))
                .fetch();
    }


    public static Bitmap getFacedecorator() {
        // Until a download arrives, each call decodes the resource again, since the result is not
        // stored in sFacedecorator.
        return sFacedecorator != null ? sFacedecorator : BitmapFactory.decodeResource(AppContext.getApplication().getResources(), R.drawable.jhs_facedetect_decorator);
    }

    public static Bitmap getAtomosphere() {
        return sAtomosphere != null ? sAtomosphere : BitmapFactory.decodeResource(AppContext.getApplication().getResources(), R.drawable.jhs_facedetect_atomosphere);
    }

    public static Bitmap getQrcode() {
        return sQrcode != null ? sQrcode : BitmapFactory.decodeResource(AppContext.getApplication().getResources(), R.drawable.jhs_facedetect_shareqrcode);
    }
}
