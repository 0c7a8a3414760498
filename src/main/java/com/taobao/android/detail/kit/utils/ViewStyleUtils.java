/*
 * Gives a TextView a text color and a background that shows a solid color only while pressed; a
 * null view is left untouched.
 */
package com.taobao.android.detail.kit.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.taobao.android.detail.sdk.utils.ColorUtils;

public class ViewStyleUtils {
    /**
     * 设置iconCloudTextView的色值
     *
     * @param iconfontView
     * @param textColor    文字色
     * @param pressColor   按压色
     */
    public static void setIconColor(TextView iconfontView, int textColor, int pressColor) {
        if (iconfontView != null) {
            // 设置色值
            iconfontView.setTextColor(textColor); // 文字色
            StateListDrawable selectorBgDrawable = new StateListDrawable();
            selectorBgDrawable.addState(
                    new int[] { android.R.attr.state_pressed },
                    new ColorDrawable(pressColor));
            // The catch-all empty state set is added after the pressed one because the list uses
            // the first entry that matches; in reverse order the pressed color would never show.
            selectorBgDrawable.addState(
                    new int[] {}, // 默认色
                    new ColorDrawable(ColorUtils.parseColor("#00000000")));
            iconfontView.setBackgroundDrawable(selectorBgDrawable);
        }
    }
}
