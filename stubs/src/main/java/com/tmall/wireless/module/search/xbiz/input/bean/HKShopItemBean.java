package com.tmall.wireless.module.search.xbiz.input.bean;

/**
 * Stand-in for the search suggestion's "search in this industry" entry (in no part): the industry
 * text shown, the auction tag it searches with and the query it is sent with.
 */
public class HKShopItemBean {
    public String context;
    public String auctionTag;
    public String query;
}
