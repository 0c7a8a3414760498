/*
 * Caches three share bitmaps in static fields, fetching each from a URL through Phenix, and serves
 * a bundled drawable while a bitmap is absent. initDrawables starts a fetch only for a slot that
 * is empty, has a non-empty URL and is not already downloading. The per-slot flag is set before
 * the fetch and cleared by the success or failure listener, so a failed slot is retried on a later
 * initDrawables call. The getters read the cached fields each time.
 */
package com.taobao.ma.face38;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.Global;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class ShareDrawables {

    /**
     * Null until a fetch succeeds; once set, initDrawables never replaces it, even when given a
     * different URL.
     */
    public static Bitmap sFacedecorator = null;
    public static Bitmap sAtomosphere = null;
    public static Bitmap sQrcode = null;

    
    /**
     * Guards against duplicate fetches of the same slot; set in downloadDrawable and cleared only
     * in the Phenix listeners.
     */
    public static boolean sFacedecoratorDownloding = false;
    public static boolean sAtomosphereDownloading = false;
    public static boolean sQrcodeDownloading = false;
    
    public static void initDrawables(String facedecoratorUrl, String atomosphereUrl, String qrcodeUrl) {
        if (null == sFacedecorator && !TextUtils.isEmpty(facedecoratorUrl) && !sFacedecoratorDownloding) {
            downloadDrawable(facedecoratorUrl, 0);
        }
        
        if (null == sAtomosphere && !TextUtils.isEmpty(atomosphereUrl) && !sAtomosphereDownloading) {
            downloadDrawable(atomosphereUrl, 1);
        }
        
        if (null == sQrcode && !TextUtils.isEmpty(qrcodeUrl) && !sQrcodeDownloading) {
            downloadDrawable(qrcodeUrl, 2);
        }
    }
    
    /**
     * index selects the slot: 0 the decorator, 1 the atmosphere, any other value the QR code.
     */
    private static void downloadDrawable(String url, final int index) {
        if (index == 0) {
            sFacedecoratorDownloding = true;
        } else if (index == 1) {
            sAtomosphereDownloading = true;
        } else {
            sQrcodeDownloading = true;
        }
        
        // Both listeners capture index, so a result lands in the slot that started the fetch.
        Phenix.instance().with(Global.getApplication()).load(url)
               .succListener(new IPhenixListener<SuccPhenixEvent>() {
                    @Override
                    public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                        if (index == 0) {
                            sFacedecoratorDownloding = false;
                            sFacedecorator = succPhenixEvent.drawable.getBitmap();
                        } else if (index == 1) {
                            sAtomosphereDownloading = false;
                            sAtomosphere = succPhenixEvent.drawable.getBitmap();
                        } else {
                            sQrcodeDownloading = false;
                            sQrcode = succPhenixEvent.drawable.getBitmap();
                        }
                        return true;
                    }
                })
               .failListener(new IPhenixListener<FailPhenixEvent>() {
                    @Override
                    public boolean onHappen(FailPhenixEvent failPhenixEvent) {
                        // Failure leaves the bitmap null, so the getter keeps returning the
                        // bundled resource.
                        if (index == 0) {
                            sFacedecoratorDownloding = false;
                        } else if (index == 1) {
                            sAtomosphereDownloading = false;
                        } else {
                            sQrcodeDownloading = false;
                        }
                        return true;
                    }
                })
               .fetch();
    }
    
    public static Bitmap getFacedecorator() {
        // The fallback is not cached: every call while sFacedecorator is null decodes a new Bitmap
        // from resources.
        return sFacedecorator != null ? sFacedecorator : BitmapFactory.decodeResource(Global.getApplication().getResources(), R.drawable.jhs_facedetect_decorator);
    }
    
    public static Bitmap getAtomosphere() {
        return sAtomosphere != null ? sAtomosphere : BitmapFactory.decodeResource(Global.getApplication().getResources(), R.drawable.jhs_facedetect_atomosphere);
    }

    public static Bitmap getQrcode() {
        return sQrcode != null ? sQrcode : BitmapFactory.decodeResource(Global.getApplication().getResources(), R.drawable.jhs_facedetect_shareqrcode);
    }


}
