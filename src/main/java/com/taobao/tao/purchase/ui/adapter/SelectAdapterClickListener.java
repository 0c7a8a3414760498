/*
 * Flips the check box of the clicked row, reached through the ViewHolder2 that
 * SelectAdapter.getView stores as the row's tag; the box's change listener then reports it.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;

class SelectAdapterClickListener implements View.OnClickListener {
	SelectAdapter adapter;
	SelectAdapterClickListener(SelectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		SelectAdapter.ViewHolder2 tag = (SelectAdapter.ViewHolder2) v.getTag();
		tag.checkBox.setChecked(!tag.checkBox.isChecked());
	}
}
