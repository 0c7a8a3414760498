package com.taobao.ju.android.common.jui.sparkbutton.heplers;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

public class SparkButtonUtils {

    /**
     * Map a value within a given range to another range.
     *
     * @param value the value to map
     * @param fromLow the low end of the range the value is within
     * @param fromHigh the high end of the range the value is within
     * @param toLow the low end of the range to map to
     * @param toHigh the high end of the range to map to
     * @return the mapped value
     */
    public static double mapValueFromRangeToRange(
            double value,
            double fromLow,
            double fromHigh,
            double toLow,
            double toHigh) {
        // Linear mapping that does not clamp, so values outside the source range extrapolate.
        // Example: 5 in [0,10] mapped to [100,200] gives 150. Equal fromLow and fromHigh divide by
        // zero.
        return ((value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow) + toLow);
    }

    /**
     * Clamp a value to a given range
     *
     * @param value the value to clamp
     * @param low the lower bound
     * @param high the higher bound
     * @return the clamped value
     */
    public static double clamp(double value, double low, double high) {
        // If low is greater than high, the result is always high.
        return Math.min(Math.max(value, low), high);
    }

    public static int darkenColor(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only brightness (HSV value) is scaled. A factor of 0.8 darkens by 20%. Alpha is lost,
        // because HSVToColor returns an opaque color.
        hsv[2] *= factor;

        return Color.HSVToColor(hsv);
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float xdpi = displayMetrics.xdpi;
        // Uses the horizontal physical dpi rather than density. Example: xdpi 320 turns 10 dp into
        // 20 px.
        return Math.round(dp*(xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
