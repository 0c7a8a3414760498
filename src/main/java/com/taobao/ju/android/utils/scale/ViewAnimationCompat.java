/*
 * Runs an action on the next animation frame from API 16, and otherwise posts it after 16 ms,
 * about one frame at 60 fps.
 */
package com.taobao.ju.android.utils.scale;

import android.os.Build;
import android.view.View;

/**
 * 动画compat，兼容大部分版本,根据不同版本调用不同的API
 */

public class ViewAnimationCompat {
    public static void postOnAnimation(View view, Runnable action) {
        if (Build.VERSION.SDK_INT >= 16) {
            PostOnAnimationApi16.postOnAnimation(view, action);
        } else {
            view.postDelayed(action, 16);
        }
    }
}
