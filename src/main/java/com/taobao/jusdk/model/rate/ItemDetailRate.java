/*
 * Top-level wrapper holding one RateListInfo, the rate list with its paginator.
 */
package com.taobao.jusdk.model.rate;

public class ItemDetailRate {
    public RateListInfo rateListInfo;
}
