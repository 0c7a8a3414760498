/*
 * Computes pixel sizes for two-column item cells from screen width and density, with height
 * derived from width.
 */
package com.taobao.ju.android.ui.item.size;

import android.content.Context;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class ItemSizeCalculator {

    public static int getItemWidth(Context context){
        float leftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods);
        // Halves the screen width minus one margin, adds a pixel, then truncates; e.g. 1080 wide
        // with 24 margin gives 529.
        int itemWidth = (int) ((DisplayUtils.getScreenWidth(context)-leftRightPadding)/2 + 1);
        return itemWidth;
    }




    /**
     * Item高度等于其宽度再加上92dp的固定高度
     */
    public static int getItemHeight(Context context){
        float topEmptyView = 92;
        // Density converts the 92 to pixels; density 3 adds 276.
        int itemHeight = (int) (getItemWidth(context)+topEmptyView*DisplayUtils.getDensity(context));
        return itemHeight;
    }




}
