/*
 * Plain holder for one seckill order line: an id, an item id and a quantity.
 */
package com.taobao.sdk.seckill.bean;

/**
 * 秒杀下单请求实体
 */
public class SeckillOrderItem {

    public String id;

    public String itemId;

    public int quantity;
}
