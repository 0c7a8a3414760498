/*
 * Toggles the check box of the gift row holder given at construction each time the view it listens
 * on is clicked, so one listener instance serves exactly one row.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;

class GiftPickerClickListener implements View.OnClickListener {
	GiftPickerAdapter adapter;

	GiftPickerAdapter.GiftViewHolder holder;

	GiftPickerClickListener(GiftPickerAdapter adapter,
			GiftPickerAdapter.GiftViewHolder holder
			) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
	}
}
