// Stand-in for Pexode's decoder setup (com.taobao.pexode, a patched name): no native decoders; images are decoded by BitmapFactory.
package com.taobao.pexode;

import android.content.Context;

public class b {
    public static void forceDegrade2System(boolean degrade) {
    }

    public static void enableCancellability(boolean enable) {
    }

    public static void forceDegrade2NoAshmem(boolean degrade) {
    }

    public static void setBytesPool(Object pool) {
    }

    public static void prepare(Context context) {
    }
}
