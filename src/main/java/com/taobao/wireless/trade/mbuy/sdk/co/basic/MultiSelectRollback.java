/*
 * Undo step for a multi-select component: it keeps the selection ids captured at construction.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class MultiSelectRollback implements RollbackProtocol {
	final MultiSelectComponent component;
	final JSONArray selectedIds;
	
	MultiSelectRollback(MultiSelectComponent component, JSONArray selectedIds){
		this.component = component;
		this.selectedIds = selectedIds;
	}
	
	@Override
	public void rollback() {
		// Overwrites the current "selectedIds" with the captured array reference; a null capture
		// writes null.
		component.data.put("selectedIds", selectedIds);
		
	}
}
