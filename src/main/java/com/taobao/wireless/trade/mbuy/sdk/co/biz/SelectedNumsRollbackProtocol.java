/*
 * Undo step that restores the selected numbers of an ItemListComponent's selectItems, position by
 * position.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

import java.util.List;

class SelectedNumsRollbackProtocol implements RollbackProtocol {
	
	final ItemListComponent owner;
	final List previousNums;
	
	SelectedNumsRollbackProtocol(ItemListComponent owner, List previousNums) {
		super();
		this.owner = owner;
		this.previousNums = previousNums;
	}

	@Override
	public void rollback() {
		// The saved list's length drives the loop, and entry i goes to selectItems element i.
		int count = previousNums.size();
		for(int i=0; i<count; i++) {
			// Each saved value is turned into a string, so a null entry becomes the text null.
			String previousNum = String.valueOf(previousNums.get(i));
			owner.selectItems.get(i).setSelectedNum(previousNum);
		}
	}
}
