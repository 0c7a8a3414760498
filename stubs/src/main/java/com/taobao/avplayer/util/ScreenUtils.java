// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the screen's sizes.
package com.taobao.avplayer.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A length given for a 750 px wide design, in this screen's pixels. */
    public static int getRealPxByWidth(float px) {
        return (int) (px * getScreenWidth() / 750f);
    }

    public static int getPortraitScreenHeight() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return Math.max(m.widthPixels, m.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
