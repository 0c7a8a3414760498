// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the screen's sizes, dip to pixels.
package com.taobao.avplayer.constants;

import android.content.Context;

import com.taobao.avplayer.util.ScreenUtils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class StatusBarUtils {
    public static int dip2px(Context context, float dip) {
        return com.taobao.avplayer.util.DensityUtils.dip2px(context, dip);
    }

    public static int getPortraitScreenHeight() {
        return ScreenUtils.getPortraitScreenHeight();
    }

    public static int getPortraitScreenWidth() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return Math.min(m.widthPixels, m.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
