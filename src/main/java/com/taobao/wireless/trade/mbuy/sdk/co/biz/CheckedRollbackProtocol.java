/*
 * Undo step for a SelectionComponent's checked flag, holding one boolean.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class CheckedRollbackProtocol implements RollbackProtocol {
	
	final SelectionComponent owner;
	final boolean previousChecked;
	
	CheckedRollbackProtocol(SelectionComponent owner, boolean previousChecked) {
		super();
		this.owner = owner;
		this.previousChecked = previousChecked;
	}

	@Override
	public void rollback() {
		// Writes the negation of the stored flag: if true was stored, false is put back.
		owner.data.put("checked", !previousChecked);
	}
}
