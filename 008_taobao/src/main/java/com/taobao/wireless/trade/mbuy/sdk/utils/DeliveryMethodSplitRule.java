package com.taobao.wireless.trade.mbuy.sdk.utils;

import com.taobao.wireless.trade.mbuy.sdk.co.Component2;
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
	public List<Component2> execute(List<Component2> components) {
		final List<Component2> result = new ArrayList<Component2>(components.size()+1);
		for(Component2 component : components) {
			result.add(component);
			if(ComponentTag.getComponentTagByDesc(component.getTag()) == ComponentTag.DELIVERY_METHOD) {
				final DeliveryMethodComponent shipComponent = new DeliveryMethodComponent(component);
				result.add(shipComponent);
			}
		}
		
		return result;
	}
}
