// Stand-in for the detail kit's ChartDimens: the size chart's cell sizes, in pixels.
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.res.Resources;

public class ChartDimens {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public static final int DEFAULT_WIDTH = (int) (60 * DENSITY);
    public static final int DEFAULT_HEIGHT = (int) (36 * DENSITY);
    public static final int DEFAULT_TEXT_SIZE = (int) (13 * DENSITY);
    public static final int DEFAULT_TEXT_PADDING = (int) (8 * DENSITY);
}
