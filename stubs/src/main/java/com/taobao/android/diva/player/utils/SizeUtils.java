// Stand-in for the DIVA SDK's SizeUtils: dp to pixels by the display's density.
package com.taobao.android.diva.player.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
