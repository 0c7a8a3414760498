/*
 * Sizes items for a two-column grid, and derives each item's height from its width.
 */
package com.taobao.ju.android.ui.item.recycler.util;

import android.content.Context;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

public class ItemExtViewUtils {

    public static int getItemWidth(Context c) {

        // margin between the two columns, scaled by the screen density below
        float space = c.getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods);
        float totalWidth = HardwareUtil.getScreenWidth(c) - space * HardwareUtil.getDensity(c);

        // One pixel is added after halving, before truncation; for example, screen 1080, margin 20
        // and density 3 give 511.
        return (int) (totalWidth / 2 + 1);
    }

    public static int getItemHeight(Context c) {
        // The 92 is scaled by density, so at density 3 the height is 511 + 276 = 787.
        return (int) (getItemWidth(c) + 92 * HardwareUtil.getDensity(c));
    }
}
