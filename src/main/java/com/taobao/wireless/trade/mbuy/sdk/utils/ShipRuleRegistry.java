/*
 * Registers a newly built delivery-method split rule on the given trade engine under the
 * delivery-method component tag.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public final class ShipRuleRegistry {
    /**
     * 注册配送方式组件的分拍规则
     */
    public static void registerShipRule( TradeEngine registry ){
        DeliveryMethodSplitRule deliveryMethodSplitRule = new DeliveryMethodSplitRule();
        // A fresh rule is created on every call, so engines registered through separate calls
        // never share one instance.
        registry.registerSplitJoinRule(ComponentTag.DELIVERY_METHOD, deliveryMethodSplitRule);
    }
}
