/*
 * Gives the screen's pixel width and height, and the status bar height, for a given Context.
 */
package com.taobao.barrier.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.taobao.verify.Verifier;

/**
 * Util method for get Screen size
 *
 */
public class ScreenUtil {

    public ScreenUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static int[] getScreenSize(Context context) {

        int[] size = new int[2];
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the array stays {0, 0}.
        if (windowManager != null) {
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            size[0] = metric.widthPixels;
            size[1] = metric.heightPixels;
        }

        return size;
    }

    public static int getStatusBarHeight(Context context) {

        int statusHeight = 0;

        // getIdentifier returns 0 when the platform has no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Otherwise the 25dp fallback is scaled by the display density, so a density of 2.0 gives
        // 50 pixels.
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // fall back to 25dip
            statusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());
        }

        return statusHeight;
    }
}
