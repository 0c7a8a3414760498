// Stand-in for the cart kit's event ids (com.alibaba.android.cart.kit.event.CartEventType): the page's life events and
// the actions on its rows.
package com.alibaba.android.cart.kit.event;

public class CartEventType {
    public static final int EVENT_ON_CREATE = 1;
    public static final int EVENT_ON_START = 2;
    public static final int EVENT_ON_RESUME = 3;
    public static final int EVENT_ON_PAUSE = 4;
    public static final int EVENT_ON_STOP = 5;
    public static final int EVENT_ON_DESTROY = 6;
    public static final int EVENT_ON_ACTIVITY_RESULT = 7;
    public static final int EVENT_ON_PULL_DOWN_REFRESH = 8;
    public static final int EVENT_ON_BUILD_ACTIONBAR = 10;
    public static final int EVENT_ON_BUILD_HEADER = 11;
    public static final int EVENT_ON_BUILD_BODY = 12;
    public static final int EVENT_ON_BUILD_FOOTER = 13;
    public static final int EVENT_ON_REFRESH_ACTIONBAR = 14;
    public static final int EVENT_ON_REFRESH_HEADER = 15;
    public static final int EVENT_ON_REFRESH_BODY = 16;
    public static final int EVENT_ON_REFRESH_FOOTER = 17;
    public static final int EVENT_BIZ_EDIT_SHOP = 100;
    public static final int EVENT_BIZ_EDIT_GOODS = 101;
    public static final int EVENT_BIZ_EDIT_GOODS_FINISH = 102;
    public static final int EVENT_BIZ_EDIT_ALL_GOODS = 103;
    public static final int EVENT_BIZ_GOTO_SHOP = 104;
    public static final int EVENT_BIZ_DELETE = 105;
    public static final int EVENT_BIZ_DELETE_DIRECTLY = 106;
    public static final int EVENT_BIZ_SHOW_COUPON = 107;
    public static final int EVENT_BIZ_ITEM_OPERATION = 108;
    public static final int EVENT_BIZ_SUBMIT = 109;
    public static final int EVENT_BIZ_SHOW_GROUP_CHARGE = 110;
    public static final int EVENT_BIZ_ADD_FAVOURITE = 111;
    public static final int EVENT_BIZ_SHARE_GOODS = 112;
    public static final int EVENT_BIZ_CLEAR_INVALID = 113;
    public static final int EVENT_BIZ_UPDATE_QUANTITY = 114;
    public static final int EVENT_BIZ_SHOW_SKU = 115;
    public static final int EVENT_BIZ_UPDATE_SKU = 116;
    public static final int EVENT_BIZ_SHOW_QUANTITY_DIALOG = 117;
    public static final int EVENT_BIZ_SHOW_SIMILAR = 118;
    public static final int EVENT_BIZ_CHECK = 119;
    public static final int EVENT_BIZ_SHOW_PROMOTION_COUNT_TIPS = 120;
    public static final int EVENT_BIZ_SHOW_PROMOTION_CHANGED_TIPS = 121;
    public static final int EVENT_BIZ_CROSS_SHOP_UNFOLD = 122;
    public static final int EVENT_BIZ_CROSS_SHOP_PROMOTION_LIST = 123;
    public static final int EVENT_BIZ_ADD_BAG = 124;
    public static final int EVENT_BIZ_GROUP_SUBMIT = 125;
}
