/*
 * Serializable marketing activity entry in an item's detail, with helpers that classify it by type
 * and read its button link.
 */
package com.taobao.ju.android.detail.model.item;

import android.text.TextUtils;

import java.io.Serializable;

public class MarketingTO implements Serializable {
    public String promotionType;// 商品促销类型标识
    public String promotionContent;// 商品促销内容描述

    public String marketingType;
    public int type;// 营销活动类型，1 为优惠券
    public String marketingDesc;
    public String marketingTaskDesc;
    public String marketingExtendDesc;
    public MarketingButtonTO button;

    /**
     * Only type 1 counts as a coupon; any other value, including the default 0, gives false.
     */
    public boolean isCoupon(){
        return type == 1;
    }

    /**
     * Never returns null: a missing button or an empty link gives "", so callers can test the
     * result with isEmpty.
     */
    public String getLink(){
        String result = "";
        if(button!=null && !TextUtils.isEmpty(button.link)){
            result = button.link;
        }
        return result;
    }
}
