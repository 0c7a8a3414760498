/*
 * Shared ARGB colours for the gift views, parsed once when the class loads.
 */
package com.taobao.ju.android.live.gift.view;

import android.graphics.Color;

public class ViewConstant {
    /**
     * Used for the action part of the gift description.
     */
    public static final int COLOR_GRAY = Color.parseColor("#051b28");
    /**
     * Used for prices, the gift name and the progress arc.
     */
    public static final int COLOR_RED = Color.parseColor("#ff2851");
    public static final int COLOR_PINK=Color.parseColor("#ffccd6");
    public static final int COLOR_ENABLE_GRAY=Color.parseColor("#aaaaaa");
}
