/*
 * Computes pixel sizes for two-column grid items: the width comes from the screen width and a
 * horizontal margin, and the height is that width plus a fixed band scaled by density.
 */
package com.taobao.ju.android.ui.item.recycler.layout;

import android.content.Context;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class ItemSizes {

  public static int getItemWidth(Context context) {
    // The margin's pixel size is scaled by density before being subtracted. For example, screen
    // 1080, margin 10 and density 3 give (1080 - 30) / 2 + 1 = 526, where the +1 offsets the
    // truncation by the int cast.
    final float h_margin = context.getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods);
    // 减去一次间距再除以2 , 注意整数会造成宽度有误差
    return (int) ((DisplayUtils.getScreenWidth(context) - (h_margin * DisplayUtils.getDensity(context))) / 2.0f + 1);
  }

    public static int getItemHeight(Context context) {
      // 92 dp is added to the width: with width 526 and density 3 this gives 526 + 276 = 802.
      final float itemHeight = ItemSizes.getItemWidth(context) + 92.0f * DisplayUtils.getDensity(context);
      return (int) itemHeight;
    }
}
