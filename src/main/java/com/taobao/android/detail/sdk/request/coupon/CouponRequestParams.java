/*
 * Holds coupon request fields and flattens them into a string map in toMap. The ttid, itemId and
 * sellerId keys are always put, even when their values are null.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * 优惠券请求参数
 */
public class CouponRequestParams implements MtopRequestParams {

    public String ttid;

    public String itemId;

    public String sellerId;

    public String sellerType;

    public String from;


    @Override
    public HashMap<String, String> toMap() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid);
        map.put("itemId", itemId);
        map.put("sellerId", sellerId);
        // 默认来源为 detail，若指定了 from 则覆盖
        map.put("from", "detail");

        // A null or empty from keeps the default, so from="" yields from=detail and from="shop"
        // yields from=shop.
        if(from != null && !"".equals(from)){
            map.put("from", from);
        }
        // sellerType is left out of the map entirely when null or empty.
        if(sellerType != null && !"".equals(sellerType)){
            map.put("sellerType", sellerType);
        }

        return map;
    }
}
