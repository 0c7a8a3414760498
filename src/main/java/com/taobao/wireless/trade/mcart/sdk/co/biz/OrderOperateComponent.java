/*
 * Builds the operate actions of an order from the "operateList" array in the inherited fields.
 * getOperateList produces a new list of Operate wrappers on every call, and toString relies on it.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

public class OrderOperateComponent extends Component {

	public OrderOperateComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public List<Operate> getOperateList() {
		List<Operate> operates = new ArrayList<Operate>();

		JSONArray operateArr = fields.getJSONArray("operateList");
		// With no array, or an empty one, the result is an empty list.
		if (operateArr != null && !operateArr.isEmpty()) {
			for (Object o : operateArr) {
				// A null entry is skipped. Any entry that cannot be cast to a JSON object throws,
				// and the catch discards just that entry.
				try {
					if (o != null) {
						Operate data = new Operate((JSONObject) o);
						operates.add(data);
					}
				} catch (Throwable t) {
				}
			}
		}
		
		return operates;
	}

	@Override
	public String toString() {
		return super.toString() + " - OrderOperateComponent [operateList=" + getOperateList() + "]";
	}

}
