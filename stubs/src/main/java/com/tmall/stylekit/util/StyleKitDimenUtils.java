// Stand-in for the style kit's StyleKitDimenUtils (outside code): keeps the screen density for dimension parsing.
package com.tmall.stylekit.util;

import android.content.Context;

public class StyleKitDimenUtils {
    static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
