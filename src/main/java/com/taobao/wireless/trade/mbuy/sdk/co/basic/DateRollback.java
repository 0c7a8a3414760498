/*
 * Keeps a date value given at construction and, when rollback runs, writes it back into the
 * owner's dateComponent through setSelectedDate.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class DateRollback implements RollbackProtocol {

	final DateSelectionHandler owner;
	final long selectedDate;

	DateRollback(DateSelectionHandler owner, long selectedDate) {
		this.owner = owner;
		this.selectedDate = selectedDate;
	}

	@Override
	public void rollback() {
		this.owner.dateComponent.setSelectedDate(selectedDate);
	}

}
