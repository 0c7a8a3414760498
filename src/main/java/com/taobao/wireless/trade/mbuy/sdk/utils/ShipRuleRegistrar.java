/*
 * Registers a fresh DeliveryMethodSplitRule on the given engine under the DELIVERY_METHOD tag.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinEngine;

/**
 * 物流拆分规则注册类
 */
public class ShipRuleRegistrar {
	public static void registerShipRule(SplitJoinEngine splitJoinEngine) {
		// The rule class is package-private, so code in other packages can only register it
		// through this method.
		DeliveryMethodSplitRule deliveryMethodSplitRule = new DeliveryMethodSplitRule();
		splitJoinEngine.registerSplitJoinRule(ComponentTag.DELIVERY_METHOD, deliveryMethodSplitRule);		
	}
}
