/*
 * Caches three optional remote bitmaps in static fields. initDrawables starts a Phenix fetch for
 * each slot that has no bitmap, a non-empty URL and no fetch already in flight. The per-slot
 * loading flag is set before the fetch and cleared by BitmapSuccessListener or BitmapFailListener,
 * and the success listener also stores the bitmap. Until a bitmap arrives, each getter decodes the
 * bundled drawable instead.
 */
package com.taobao.ma.face38;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.phenix.intf.Phenix;

public class FaceDrawables {
    static Bitmap facedecorator = null;
    static Bitmap atomosphere = null;
    static Bitmap qrcode = null;
    static boolean facedecoratorLoading = false;
    static boolean atomosphereLoading = false;
    static boolean qrcodeLoading = false;

    /**
     * Repeated calls re-fetch only slots that failed earlier, since success leaves a bitmap and a
     * fetch in flight keeps its flag set.
     */
    public static void initDrawables(String facedecoratorUrl, String atomUrl, String qrcodeUrl) {
        if (facedecorator == null && !TextUtils.isEmpty(facedecoratorUrl) && !facedecoratorLoading) {
            loadBitmap(facedecoratorUrl, 0);
        }

        if (atomosphere == null && !TextUtils.isEmpty(atomUrl) && !atomosphereLoading) {
            loadBitmap(atomUrl, 1);
        }

        if (qrcode == null && !TextUtils.isEmpty(qrcodeUrl) && !qrcodeLoading) {
            loadBitmap(qrcodeUrl, 2);
        }
    }

    /**
     * Types 0 and 1 pick the first two slots, and any other value is treated as qrcode, matching
     * the listeners' index handling.
     */
    private static void loadBitmap(String url, final int type) {
        if (0 == type) {
            facedecoratorLoading = true;
        } else if (1 == type) {
            atomosphereLoading = true;
        } else {
            qrcodeLoading = true;
        }

        Phenix.instance().with(AppContext.getApplication()).load(url).succListener(new BitmapSuccessListener(type)).failListener(new BitmapFailListener(type)).fetch();
    }

    /**
     * While no remote bitmap is cached, the fallback is decoded anew on every call.
     */
    public static Bitmap getFacedecorator() {
        return null != facedecorator ? facedecorator : BitmapFactory.decodeResource(AppContext.getApplication().getResources(),
                R.drawable.jhs_facedetect_decorator);
    }

    public static Bitmap getAtomosphere() {
        return null != atomosphere ? atomosphere : BitmapFactory.decodeResource(AppContext.getApplication().getResources(),
                R.drawable.jhs_facedetect_atomosphere);
    }

    public static Bitmap getQrcode() {
        return null != qrcode ? qrcode : BitmapFactory.decodeResource(AppContext.getApplication().getResources(),
                R.drawable.jhs_facedetect_shareqrcode);
    }
}
