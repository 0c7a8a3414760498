/*
 * Maps a bubble type string to its drawable resource for the navigation seek bar, returning null
 * for any other type, which callers use to drop that entry.
 */
package com.taobao.avplayer.interactive.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.taobao.ju.android.R;

public class DWNavBubbleFactory {
    /**
     * Each comparison calls equals on the enum value, so a null type falls through to null rather
     * than failing.
     */
    public static Drawable getBubbleDrawable(String type, Context context) {
        if (DWNavBubbleEnum.ALIPAYCOUPON.getValue().equals(type)) {
            return context.getResources().getDrawable(R.drawable.dw_bubble_alipaycoupon);
        } else if (DWNavBubbleEnum.COUPON.getValue().equals(type)) {
            return context.getResources().getDrawable(R.drawable.dw_bubble_coupon);
        } else if (DWNavBubbleEnum.ITEMCART.getValue().equals(type)) {
            return context.getResources().getDrawable(R.drawable.dw_bubble_item);
        } else
            return null;
    }
}
