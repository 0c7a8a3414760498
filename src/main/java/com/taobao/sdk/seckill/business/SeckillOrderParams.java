/*
 * Parameters for the seckill order call. The constants give the API name, its version and the
 * ecode flag. Each order defaults to one item, synchronous ordering, a fake cart and an empty
 * encrypted string.
 */
package com.taobao.sdk.seckill.business;

/**
 * 秒杀下单参数配置
 */
public class SeckillOrderParams {
    public static final String API_NAME = "mtop.trade.createSeckillOrder";

    public static final String VERSION = "1.0";

    public static final boolean NEED_ECODE = true;

    public String answer;

    public String itemId;

    public String skuId;

    public int quantity = 1;

    // 是否异步下单
    public boolean supportAsync = false;

    public boolean fakeCart = true;

    // 加密串
    public String encryptStr = "";

    public String sid;

    public String detailValidKeyName;

    public String detailValidKeyValue;

}
