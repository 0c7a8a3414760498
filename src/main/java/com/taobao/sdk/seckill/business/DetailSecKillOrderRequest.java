/*
 * Public fields describing one seckill order creation call. DetailSecKillOrderBusiness reads
 * API_NAME and VERSION to address the call, and the defaults order one unit with supportAsync off.
 */
package com.taobao.sdk.seckill.business;

public class DetailSecKillOrderRequest {

    public String answer;

    public static final String API_NAME = "mtop.trade.createSeckillOrder";
    public static final String VERSION = "1.0";
    public static final boolean NEED_ECODE = true;
    public int quantity = 1;
    public boolean supportAsync = false;
    public boolean fakeCart = true;
    public String encryptStr = "";
    public String sid;
    public String itemId;
    public String skuId;
    public String detailValidKeyName;
    public String detailValidKeyValue;
}
