/*
 * Undo step for a single-select component: rollback writes the id captured at construction back
 * under "selectedId", replacing the current choice.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class SingleSelectRollback implements RollbackProtocol {
	final SelectableComponent component;
	final String selectedId;
	
	SingleSelectRollback(SelectableComponent component, String selectedId){
		this.component = component;
		this.selectedId = selectedId;
	}
	
	@Override
	public void rollback() {
		component.data.put("selectedId", selectedId);
	}
}
