/*
 * Holds the adjust-order API name and version plus request keys, with a feature value asking for
 * gzip.
 */
package com.taobao.tao.purchase.network;

public class AdjustOrderApi {

    public static final String K_PARAMS = "params";
    public static final String K_FEATURE = "feature";

    public static final String V_FEATURE = "{\"gzip\":\"true\"}";

    public static String API_NAME = "mtop.trade.adjustBuildOrder";
    public static String VERSION = "1.0";

}
