/*
 * Restores a QuantityComponent's quantity to the value captured when setQuantity registered this
 * rollback with the engine context.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class QuantityRollback implements RollbackProtocol {

	final QuantityComponent component;
	final int quantity;

	QuantityRollback(final QuantityComponent _component, final int _quantity) {
		this.component = _component;
		this.quantity = _quantity;
	}

	@Override
	public void rollback() {
		// Writes an int, whereas setQuantity writes a string; getIntValue reads either form.
		component.data.put("quantity", quantity);
	}

}
