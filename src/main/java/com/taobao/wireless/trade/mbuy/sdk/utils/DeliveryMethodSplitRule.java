/*
 * Split rule that copies the component list and inserts a DeliveryMethodComponent, built from the
 * original, right after each component whose tag resolves to DELIVERY_METHOD. All other components
 * keep their order.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式对应的物流拆分规则.
 */
final class DeliveryMethodSplitRule implements SplitJoinRule {
	@Override
	public List<Component> execute(List<Component> components) {
		// The size+1 capacity only presizes the list; with several delivery-method components the
		// list simply grows.
		final List<Component> result = new ArrayList<Component>(components.size()+1);
		for(Component component : components) {
			result.add(component);
			if(ComponentTag.getComponentTagByDesc(component.getTag()) == ComponentTag.DELIVERY_METHOD) {
				final DeliveryMethodComponent shipComponent = new DeliveryMethodComponent(component);
				result.add(shipComponent);
			}
		}
		
		return result;
	}
}
