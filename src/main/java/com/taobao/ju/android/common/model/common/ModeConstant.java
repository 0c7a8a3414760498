/*
 * Holds the API name and version used for the cart update call.
 */
package com.taobao.ju.android.common.model.common;

public class ModeConstant {

    //购物车
    public static final String API_NAME_CART_UPDATE    = "mtop.trade.updateBag";
    public static final String VERSION_CART_UPDATE     = "3.1";

}
