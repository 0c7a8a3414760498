/*
 * Holds the build-order API name and version and the parameter key names and values used to build
 * that request.
 */
package com.taobao.tao.purchase.network;

public class BuildOrderApi {

    /**
     * API_NAME and VERSION are mutable statics, so a change here affects every later use,
     * including the error report that reads API_NAME.
     */
    public static String API_NAME = "mtop.trade.buildOrder";
    public static String VERSION = "3.0";

    //definition params key
    public static final String k_BUILD_ORDER_PARAMS = "buildOrderParams";

    public static final String K_BUY_PARAM = "buyParam";
    public static final String K_BUY_NOW = "buyNow";
    /**
     * buyNow takes the string values "true" or "false", not a boolean.
     */
    public static final String V_BUY_NOW_TRUE = "true";
    public static final String V_BUY_NOW_FALSE = "false";
    public static final String K_TG_KEY = "tgKey";
    public static final String K_ITEM_ID = "itemId";
    public static final String K_SKU_ID = "skuId";
    public static final String K_CART_IDS = "cartIds";
    public static final String K_QUANTITY = "quantity";
    public static final String K_EXPARAMS = "exParams";
    public static final String K_BOOKING_DATE = "bookingDate";
    public static final String K_SERVICE_ID = "serviceId";
    public static final String K_FLJ = "flj";
    public static final String K_CO_VERSION = "coVersion";

    public static final String K_ENTRANCE_DATE = "entranceDate";

}
