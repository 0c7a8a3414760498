/*
 * Computes a cell width of half the screen width minus the margin dimension, plus one pixel, and a
 * height of that width plus 92 density-scaled units.
 */
package com.taobao.ju.android.ui.item.grid;

import android.content.Context;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class ItemSizeCalculator{

    public static int getItemWidth(Context context) {
        float width = context.getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods);
        // For example, a 1080 px screen with a 30 px margin gives 1050 / 2 + 1 = 526.
        return (int) ((DisplayUtils.getScreenWidth(context) - width) / 2 + 1);   //多加1像素
    }

    public static int getItemHeight(Context context) {
        float density = DisplayUtils.getDensity(context);
        return (int) (getItemWidth(context) + 92 * density);
    }
}
