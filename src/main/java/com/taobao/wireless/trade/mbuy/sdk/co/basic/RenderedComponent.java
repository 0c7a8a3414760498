/*
 * Component that requires a render setting: if getRender returns null once the base constructor
 * has run, construction fails with IllegalArgumentException.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * 必须带有render配置的组件
 */
public class RenderedComponent extends Component {

	public RenderedComponent(JSONObject schema, TradeEngine engine) {
		super(schema, engine);
		if (getRender() == null) {
			throw new IllegalArgumentException();
		}
	}

}
