/*
 * Bubble kinds, each carrying the source string that NavBubbleResources matches to pick a
 * drawable.
 */
package com.taobao.avplayer.interactive.navigation;

public enum DWNavBubbleEnum {
    ITEMCART("item"),
    COUPON("coupon"),
    ALIPAYCOUPON("alipayCoupon");
    
    private String value;

    private DWNavBubbleEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
