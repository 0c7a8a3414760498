package com.tmall.wireless.module.search.searchResult;

/**
 * 搜索模式
 */
public enum SearchMode {
    ITEM,/*当前模式，商品搜索*/
    SHOP,/*当前模式，店铺搜索*/
    FUNNY,/*当前模式，趣味搜索*/
    INSHOP,/*当前模式，店内搜索*/
    /**
     * OTHER covers any mode outside the four above.
     */
    OTHER;
}
