/*
 * A component with a title, a subtitle and a checked flag. setChecked first registers an undo step
 * with the engine context when the linkage type is REQUEST, then writes the flag, then notifies
 * the linkage delegate.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.EngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class CheckableComponent extends Component {

	public CheckableComponent(JSONObject data, TradeEngine engine) {
		super(data, engine);
	}

	public String getTitle() {
		return data.getString("title");
	}
	
	public String getSubtitle() {
		return data.getString("subtitle");
	}
	
	public boolean isChecked() {
		return data.getBooleanValue("checked");
	}
	
	public void setChecked(boolean checked) {
		EngineContext context = engine.getContext();
		// a request linkage may fail, so register how to undo this change
		if (this.getLinkageType() == LinkageType.REQUEST) {
			// The undo step receives the new value and later writes back its opposite.
			context.setRollbackProtocol(new CheckedRollbackProtocol2(this, checked));
		}
		data.put("checked", checked);
		// This runs after the write, so the delegate sees the updated flag.
		notifyLinkageDelegate();
	}
}
