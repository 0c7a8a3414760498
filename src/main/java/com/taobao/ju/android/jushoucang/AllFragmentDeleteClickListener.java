/*
 * Handles the confirm click of the delete dialog: it deletes the item stored in the fragment's
 * mDeleteItem and flags the fragment's content as changed.
 */
package com.taobao.ju.android.jushoucang;

import android.view.View;

class AllFragmentDeleteClickListener implements View.OnClickListener {

	final AllFragmentListener owner;
   
	AllFragmentDeleteClickListener(AllFragmentListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.deleteShouCangItem(owner.fragment.mDeleteItem);
		owner.fragment.mOnChangedListener.setChanged(true);
	}

}
