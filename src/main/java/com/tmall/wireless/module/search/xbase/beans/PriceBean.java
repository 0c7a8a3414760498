/*
 * Price filter data: a start price, an end price and a list of price ranges, read by fastjson.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PriceBean implements Serializable {
    /**
     * The JSON key is priceRangeList, but the Java field is pricerange_list.
     */
    @JSONField(name ="priceRangeList")
    public PriceRangeBean[] pricerange_list;
    @JSONField(name ="endPrice")
    public double endPrice;
    @JSONField(name ="startPrice")
    public double startPrice;
}
