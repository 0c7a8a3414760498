package com.taobao.ju.android.bulldozer.core;

import android.content.Context;

/**
 * Sizes in the bulldozer's design units (750 across the shorter screen side).
 */
public class DimensionUtil {

    public static float pixels(Context context, String value) {
        return ColorParser.pixels(context, value);
    }
}
