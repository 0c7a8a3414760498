/*
 * Builds a fresh list of Operate wrappers from the "operateList" array in the inherited fields
 * each time getOperateList runs. Each Operate wraps the array's own entry object rather than a
 * copy, and toString prints the rebuilt list.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

public class ItemOperateComponent extends Component {

	public ItemOperateComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public List<Operate> getOperateList() {
		List<Operate> operates = new ArrayList<Operate>();

		JSONArray operateArr = fields.getJSONArray("operateList");
		// An absent or empty array leaves the returned list empty, never null.
		if (operateArr != null && !operateArr.isEmpty()) {
			for (Object o : operateArr) {
				// An entry that is not a JSON object throws on the cast and is dropped by the
				// catch; the other entries keep their order.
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
		return super.toString() + " - ItemOperateComponent [operateList=" + getOperateList() + "]";
	}

}
