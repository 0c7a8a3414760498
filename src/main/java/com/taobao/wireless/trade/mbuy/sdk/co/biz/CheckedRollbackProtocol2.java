/*
 * Undo step for a CheckableComponent's checked flag; setChecked creates one only for REQUEST
 * linkages.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class CheckedRollbackProtocol2 implements RollbackProtocol {
	
	final CheckableComponent owner;
	final boolean previousChecked;
	
	CheckedRollbackProtocol2(CheckableComponent owner, boolean previousChecked) {
		super();
		this.owner = owner;
		this.previousChecked = previousChecked;
	}

	@Override
	public void rollback() {
		// setChecked passes the new value, so this puts back its opposite: if true was stored,
		// false is written.
		owner.data.put("checked", !previousChecked);
	}
}
