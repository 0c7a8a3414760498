/*
 * Extends the common search result with the query text under q and an array of shops under
 * shopList.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShopSearchResultBean extends CommonSearchResultBean implements Serializable {
    @JSONField(name = "q")
    public String qurey; //请求的检索词
    @JSONField(name = "shopList")
    public ShopInfoBean[] shopList;
}
