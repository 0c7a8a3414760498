/*
 * Request parameters for adding one item to the shopping cart, which ShoppingService passes to
 * RemoteBusiness.build; quantity defaults to 1 and itemId to 0.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 添加购物车的类
 *
 */
public class AddShoppingCartParams implements IMTOPDataObject {
    public String API_NAME = "mtop.trade.addBag";
    public String VERSION = "3.1";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String exParams = null;
    public String skuId = null;
    public long quantity = 1;
    public long itemId = 0;
    public String cartFrom = "tsm_native_tmall";
}
