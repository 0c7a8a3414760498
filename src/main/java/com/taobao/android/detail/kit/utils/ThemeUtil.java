/*
 * Colors an icon text view and gives it a background that fills with a given color only while
 * pressed.
 */
package com.taobao.android.detail.kit.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.taobao.android.detail.sdk.utils.ColorUtils;

public class ThemeUtil {
    public static void setIconColor(TextView icon, int color, int iconbgcolor) {
        if (icon != null) {
            icon.setTextColor(color);
            StateListDrawable sd = new StateListDrawable();
            sd.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(iconbgcolor));
            // Added after the pressed state because the empty state set matches every state and
            // the first match wins.
            sd.addState(new int[]{}, new ColorDrawable(ColorUtils.parseColor("#00000000")));
            icon.setBackgroundDrawable(sd);
        }
    }
}
