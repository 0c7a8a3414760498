// Stand-in for the Pexode image decoder (com.taobao.pexode): images are decoded by android.graphics.BitmapFactory, which reads WebP with and without alpha.
package com.taobao.pexode;

import com.taobao.pexode.mimetype.a;

public class Pexode {
    public static boolean canSupport(a mimeType) {
        return mimeType == a.WEBP || mimeType == a.WEBP_A;
    }
}
