/*
 * Undo step that keeps a SelectionComponent's earlier selectedNum as an int.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class SelectedNumRollbackProtocol implements RollbackProtocol {
	
	final SelectionComponent owner;
	final int previousNum;
	
	SelectedNumRollbackProtocol(SelectionComponent owner, int previousNum) {
		super();
		this.owner = owner;
		this.previousNum = previousNum;
	}

	@Override
	public void rollback() {
		// Overwrites the current count with the number captured at construction.
		owner.data.put("selectedNum", previousNum);
	}
}
