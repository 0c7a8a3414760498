package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * Adds nothing to Component; it only passes data and engine up.
 */
public class BaseOrderComponent extends Component {
	
	public BaseOrderComponent(JSONObject data,TradeEngine engine){
		super(data,engine);
	}

}
