// Stand-in for the DW video SDK's DWViewUtil (com.taobao.avplayer): dip to pixels, the status bar's height.
package com.taobao.avplayer.utils;

import android.content.Context;

import com.taobao.avplayer.util.DensityUtils;

public class DWViewUtil {
    public static int dip2px(Context context, float dip) {
        return DensityUtils.dip2px(context, dip);
    }

    public static int getStatusBarHeight(Context context) {
        return com.taobao.avplayer.util.ScreenUtils.getStatusBarHeight(context);
    }
}
