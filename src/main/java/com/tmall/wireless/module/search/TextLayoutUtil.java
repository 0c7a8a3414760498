/*
 * Measures text with a TextView's paint and returns its pixel width plus padding, bounded by a
 * minimum and maximum and never negative.
 */
package com.tmall.wireless.module.search;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

public class TextLayoutUtil {
    /**
     * Clamps to [a, b] only when a <= b; otherwise num is returned unchanged.
     */
    private static int clamp(int num, int a, int b) {
        if (a <= b) {
            num = num > b ? b : num;
            num = num < a ? a : num;
        }
        return num;
    }

    /**
     * 计算一个TextView显示给定文字所需的宽度
     *
     * @param textView 需要计算的TextView
     * @param text     要计算宽度的文字
     * @param padding  加在文字宽度上的padding，pixel
     * @param minWidth 最小宽度
     * @param maxWidth 最大宽度
     * @return 文字宽度加padding，限制在[minWidth, maxWidth]内（仅当minWidth <= maxWidth时），不小于0
     */
    public static int setTextToTextView(TextView textView, Context context,
                                        String text, int padding, int minWidth, int maxWidth) {

        if (textView == null || text == null) {
            return 0;
        }

        TextPaint paint = textView.getPaint();
        float textWidth = paint.measureText(text);
        // The width is truncated before padding is added. For example, 37.8 + 10 = 47, which the
        // bounds 60 and 200 raise to 60; with min 100 and max 50 the result stays 47.
        int result = (int) textWidth + padding;
        result = clamp(result, minWidth, maxWidth);
        return result < 0 ? 0 : result;
    }
}
