/*
 * Serializable aggregate of an item's detail: description, properties, seller, trade, promotions,
 * guarantees, delivery, sku data and activity info, each a separate model that may be null.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 淘宝返回item
 * 
 */
public class TbItemDetail implements Serializable {
    private static final long serialVersionUID = 3295625841796722989L;

    /** 商品描述信息 **/
    public Item item;
    /** 商品属性信息 **/
    public Prop[] props;
    /** 卖家信息 **/
    public Seller seller;
    /** 交易信息 **/
    public Trade trade;
    /** 促销信息 **/
    public Promotion[] promotions;
    /** 保证信息 **/
    public Guarantee[] guarantees;
    /** 物流信息 **/
    public Delivery delivery;
    /** sku信息 **/
    public Sku sku;
    /** 聚划算信息 **/
    public JhsItemInfo jhsItemInfo;
}
