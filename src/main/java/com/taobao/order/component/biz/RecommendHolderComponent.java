/*
 * Placeholder component for recommendations: keeps only the JSON given to the base constructor and
 * parses no fields of its own.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;

public class RecommendHolderComponent extends Component {
	
	private static final String holderDesc = ComponentTag.RECOMMEND_HOLDER.getDesc();
	
	public RecommendHolderComponent(JSONObject component) {
		super(component);
	}

}
