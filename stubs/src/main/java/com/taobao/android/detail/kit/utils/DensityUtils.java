// Stand-in for the detail kit's DensityUtils: dp to pixels.
package com.taobao.android.detail.kit.utils;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
