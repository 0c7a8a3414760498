package com.tmall.wireless.module.search.xbiz.input.bean;

/**
 * Stand-in for a shop in the search suggestions (in no part): its logo, name, page url and seller.
 */
public class SuggestShopInfoBean {
    public String logo;
    public String shopName;
    public String shopUrl;
    public String userId;
}
