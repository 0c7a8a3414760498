// Stand-in for the Pexode decoder's options (com.taobao.pexode): the default bitmap config.
package com.taobao.pexode;

import android.graphics.Bitmap;

public class PexodeOptions {
    public static final Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888;
}
