/*
 * Hooks the package-private delivery-method split rule into a caller-supplied engine, keyed by the
 * delivery-method tag.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinEngine;

/**
 * Registers the split rule for delivery-method components.
 */
public class ShipRuleRegistrar {

    public static void registerShipRule(SplitJoinEngine engine) {
        engine.registerSplitJoinRule(ComponentTag.DELIVERY_METHOD, new DeliveryMethodSplitRule());
    }
}
