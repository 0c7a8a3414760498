/*
 * Snapshot of four values of a MultiFieldComponent; rollback writes them back through the owner's
 * four setters in order, from first to fourth.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class MultiFieldRollback implements RollbackProtocol {

	final MultiFieldComponent owner;
	final String firstValue;
	final String secondValue;
	final String thirdValue;
	final String fourthValue;

	/**
	 * The caller passes the values to restore; the constructor does not read them from the owner.
	 */
	MultiFieldRollback(MultiFieldComponent owner, String firstValue, String secondValue, String thirdValue,
			String fourthValue) {
		this.owner = owner;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.fourthValue = fourthValue;
	}

	@Override
	public void rollback() {
		this.owner.setFirstValue(firstValue);
		this.owner.setSecondValue(secondValue);
		this.owner.setThirdValue(thirdValue);
		this.owner.setFourthValue(fourthValue);
	}

}
