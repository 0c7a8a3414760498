package com.tmall.wireless.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;

/**
 * Stand-in for the Tmall common library's helpers (not in the first commit): a vector picture drawn
 * into a bitmap of its own size, and whether an mtop answer code is a gateway system error.
 */
public class TMBaseUtil {

    public static Bitmap pictureDrawable2Bitmap(PictureDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPicture(drawable.getPicture());
        return bitmap;
    }

    public static boolean isMtopSysError(String code) {
        return code != null && code.startsWith("FAIL_SYS_");
    }
}
