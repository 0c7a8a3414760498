// Stand-in for Phenix's bitmap post-processing hook (com.taobao.phenix.bitmap).
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    String getId();

    Bitmap process(String url, BitmapSupplier supplier, Bitmap in);

    interface BitmapSupplier {
        Bitmap get(int width, int height, Bitmap.Config config);
    }
}
