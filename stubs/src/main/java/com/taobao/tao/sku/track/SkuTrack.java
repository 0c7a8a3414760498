// Stand-in for the SKU SDK's SkuTrack (outside code): user-track clicks of SKU components; analytics is not rebuilt.
package com.taobao.tao.sku.track;

import android.util.Log;

public class SkuTrack {
    public static void trackClickComponentView(Object ut) {
        Log.d("SkuTrack", "click component " + ut);
    }

    public static void trackClickComponentAltView(Object ut) {
        Log.d("SkuTrack", "click component alt " + ut);
    }
}
