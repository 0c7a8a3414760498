/*
 * Converts between dp and pixels using the application's densityDpi, read once when the class
 * loads, caches the screen size from DeviceScreenUtil, and measures text width with a TextView's
 * paint.
 */
package com.tmall.wireless.module.search.xutils;

import android.text.TextPaint;
import android.widget.TextView;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.DeviceScreenUtil;

public class ScreenUtil {
    public static int densityDpi = ApplicationHolder.getApplication().getResources().getDisplayMetrics().densityDpi;

    public static int dip2px(float dipValue) {
        // Example: densityDpi 480 and 10 dip give 10 * 480 / 160 + 0.5 = 30.5, truncated to 30;
        // the added 0.5 rounds positive values to the nearest pixel.
        return (int)((dipValue * (float)densityDpi) / 160.0F + 0.5F);
    }

    public static float px2dip(int pxValue) {
        // No rounding here: 30 px at 480 dpi gives 10.0.
        return ((float)pxValue * 160.0F) / (float)densityDpi;
    }

    private static int screenWidthCache = 0;
    public static int getScreenWidth() {
        if (screenWidthCache <= 0) {
            screenWidthCache = DeviceScreenUtil.getScreenWidth();
        }
        return screenWidthCache;
    }

    private static int screenHeightCache = 0;
    public static int getScreenHeight() {
        if (screenHeightCache <= 0) {
            screenHeightCache = DeviceScreenUtil.getScreenHeight();
        }
        return screenHeightCache;
    }

    /**
     * Measures the given string with the view's current paint settings, not the text the view is
     * showing.
     */
    public static float getTextViewLength(TextView textView, String text){
        TextPaint paint = textView.getPaint();
        return paint.measureText(text);
    }
}
