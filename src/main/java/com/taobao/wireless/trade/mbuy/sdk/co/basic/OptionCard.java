/*
 * Selection component whose options are parsed into OptionItem2 objects and identified by each
 * item's id, through the parseItem and idOf hooks of SelectComponent. Besides the business
 * selection it keeps checkedId for the highlighted option, and reads desc, icon, chinesePrice and
 * needThroughLine from its own fields.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class OptionCard extends SelectComponent {

	/**
	 * 表示当前正在处于高亮选中状态的Option节点ID，这与业务model数据并无关系
	 */
	private String checkedId;

	@Override
	protected Object parseItem(JSONObject json) throws Exception {
		return createItem(json);
	}

	@Override
	protected String idOf(Object item) {
		return itemIdOf((OptionItem2) item);
	}

	public OptionCard(JSONObject schema, TradeEngine engine) {
		super(schema, engine);
	}

	protected OptionItem2 createItem(JSONObject option) throws Exception {
		return new OptionItem2(option);
	}

	protected String itemIdOf(OptionItem2 item) {
		return item.getId();
	}

	@Override
	public void setSelectedId(String selectedId) {
		// A new id is applied only when a selection already exists; while getSelectedId is empty,
		// the call does nothing.
		if (!TextUtils.isEmpty(getSelectedId())) {
			super.setSelectedId(selectedId);
		}
	}

	@Override
	public String getSelectedId() {
		return super.getSelectedId();
	}

	public String getCheckedId() {
		return checkedId;
	}

	public void setCheckedId(String checkedId) {
		this.checkedId = checkedId;
	}

	/**
	 * Replaces the options list directly, without passing through parseItem.
	 */
	public void setOptions(List<OptionItem2> options) {
		this.options = options;
	}

	public String getDesc() {
		return this.fields.getString("desc");
	}

	public String getIcon() {
		return this.fields.getString("icon");
	}

	public String getPrice() {
		return this.fields.getString("chinesePrice");
	}

	public boolean needThroughLine() {
		return this.fields.getBooleanValue("needThroughLine");
	}

}
