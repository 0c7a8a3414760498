/*
 * Computes a display width for a string: the text width measured with a TextView's paint, plus
 * padding, clamped to a range. The view is only read for its paint.
 */
package com.tmall.wireless.module.search;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

public class TMSearchTextUtils {
    /**
     * Clamps value into [min, max]. When min > max, the range is treated as absent and value comes
     * back unchanged.
     */
    private static int range(int value, int min, int max) {
        if (min <= max) {
            if (value > max) {
                value = max;
            } else if (value < min) {
                value = min;
            }

            return value;
        } else {
            return value;
        }
    }

    /**
     * Returns 0 for a null view or string. Example: text measuring 37.8 px truncates to 37;
     * padding 20 gives 57, which is raised to 60 with minWidth 60 and maxWidth 200. A negative
     * result, possible with negative padding or bounds, is floored to 0.
     */
    public static int setTextToTextView(TextView textView, Context context, String value, int basePadding, int minWidth, int maxWidth) {
        int finalWidth = 0;
        if (textView != null && value != null) {
            TextPaint paint = textView.getPaint();
            finalWidth = (int)paint.measureText(value) + basePadding;
            finalWidth = range(finalWidth, minWidth, maxWidth);
            if (finalWidth < 0) {
                finalWidth = 0;
            }
        }

        return finalWidth;
    }
}
