// Stand-in for the DW video SDK's DWViewUtil (com.taobao.avplayer): dip to pixels.
package com.taobao.avplayer.utils;

import android.content.Context;

import com.taobao.avplayer.util.DensityUtils;

public class DWViewUtil {
    public static int dip2px(Context context, float dip) {
        return DensityUtils.dip2px(context, dip);
    }
}
