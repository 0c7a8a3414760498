/*
 * Undoes a change by setting the owner's value to an empty string, without recording what it held
 * before.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class ValueClearRollback implements RollbackProtocol {

	final ValueComponent owner;

	ValueClearRollback(ValueComponent owner) {
		this.owner = owner;
	}

	@Override
	public void rollback() {
		this.owner.setValue("");
	}

}
