// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): dip to pixels.
package com.taobao.avplayer.ui;

import android.content.Context;

public class DipUtils {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
