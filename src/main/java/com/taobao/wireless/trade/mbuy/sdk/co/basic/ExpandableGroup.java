/*
 * Component whose fields list target component ids. Folding or unfolding records the expand flag
 * and sets each target found in the engine context index to HIDDEN or NORMAL. The ids are resolved
 * afresh on each getTargets call, so the result follows the index's contents at that moment.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 可展开折叠的组。 props:
 * 
 * <pre>
 * title: 标题
 * expand: 展开/折叠
 * targets: 此容器控制显示和隐藏的目标集合(id集合)
 * </pre>
 */
public class ExpandableGroup extends Component {

	public ExpandableGroup(JSONObject schema, TradeEngine engine) {
		super(schema, engine);
		JSONArray targets = this.fields.getJSONArray("targets");
		// A missing or empty targets array rejects the schema with IllegalArgumentException.
		if (targets == null || targets.isEmpty()) {
			throw new IllegalArgumentException();
		}
	}

	public String getTitle() {
		return this.fields.getString("title");
	}

	public boolean isExpand() {
		return this.fields.getBooleanValue("expand");
	}

	public void setExpand(boolean expand) {
		this.fields.put("expand", expand);
	}

	public List<Component> getTargets() {
		Map<String, Component> index = engine.getContext().getIndex();
		JSONArray plainTargetIds = this.fields.getJSONArray("targets");
		List<Component> targets = new ArrayList<Component>(
				plainTargetIds.size());
		for (Object plainTargetId : plainTargetIds) {
			String targetId = (String) plainTargetId;
			Component target = index.get(targetId);
			// Ids not found in the index are skipped, so the list can be shorter than targets.
			if (target != null) {
				targets.add(target);
			}
		}
		return targets;
	}

	public void unfold() {
		setExpand(true);
		for (Component target : getTargets()) {
			target.setStatus(ComponentStatus.NORMAL);
		}
	}

	public void fold() {
		setExpand(false);
		for (Component target : getTargets()) {
			target.setStatus(ComponentStatus.HIDDEN);
		}
	}

}
