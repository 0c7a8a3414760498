/*
 * Maps a bubble source string to its drawable by comparing it with each DWNavBubbleEnum value. A
 * null or unmatched source gives null, which makes NavBubbleController skip that entry.
 */
package com.taobao.avplayer.interactive.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.taobao.ju.android.R;

public class NavBubbleResources {
    public static Drawable getBubbleDrawable(String bubble, Context context) {
        if (DWNavBubbleEnum.ALIPAYCOUPON.getValue().equals(bubble)) {
            return context.getResources().getDrawable(R.drawable.dw_bubble_alipaycoupon);
        }
        if (DWNavBubbleEnum.COUPON.getValue().equals(bubble)) {
            return context.getResources().getDrawable(R.drawable.dw_bubble_coupon);
        }
        if (DWNavBubbleEnum.ITEMCART.getValue().equals(bubble)) {
            return context.getResources().getDrawable(R.drawable.dw_bubble_item);
        }
        return null;
    }
}
