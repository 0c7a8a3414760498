// Stand-in for the DW video SDK's UIUtils (com.taobao.avplayer): dip to pixels.
package com.taobao.avplayer.util;

import android.content.Context;

public class UIUtils {
    public static int dip2px(Context context, float dip) {
        return DensityUtils.dip2px(context, dip);
    }
}
