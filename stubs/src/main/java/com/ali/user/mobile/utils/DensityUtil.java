// Stand-in for the sign-in SDK's density helper (com.ali.user.mobile.utils): dp to pixels by the display's density.
package com.ali.user.mobile.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
