// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): its size reader: "12" or "12np" in dp,
// "12ap" in pixels; the default where the text is no size.
package com.taobao.android.dinamic.property;

import android.content.Context;

public class g {
    public static int getPx(Context context, String value, int defaultValue) {
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        String v = value.trim();
        try {
            if (v.endsWith("ap")) {
                return Math.round(Float.parseFloat(v.substring(0, v.length() - 2)));
            }
            if (v.endsWith("np")) {
                v = v.substring(0, v.length() - 2);
            }
            return Math.round(Float.parseFloat(v) * context.getResources().getDisplayMetrics().density);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
