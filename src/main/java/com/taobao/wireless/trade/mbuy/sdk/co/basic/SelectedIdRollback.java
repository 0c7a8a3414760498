/*
 * Holds a selected id given at construction; rollback puts it straight into the owner's selectedId
 * field instead of calling setSelectedId, so overrides such as OptionCard's are not involved.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

class SelectedIdRollback implements RollbackProtocol {

	final SelectComponent owner;
	final String selectedId;

	SelectedIdRollback(SelectComponent owner, String selectedId) {
		this.owner = owner;
		this.selectedId = selectedId;
	}

	@Override
	public void rollback() {
		this.owner.fields.put("selectedId", selectedId);
	}

}
