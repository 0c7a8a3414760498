/*
 * Flips the check box of whichever row was clicked by reading the holder stored as that view's
 * tag, so one listener instance can serve every row.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;

class InstallmentPickerClickListener implements View.OnClickListener {
	InstallmentPickerAdapter adapter;
	InstallmentPickerClickListener(InstallmentPickerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must carry an InstallmentViewHolder as its tag, or the cast or the
		// field access fails.
		InstallmentPickerAdapter.InstallmentViewHolder tag = (InstallmentPickerAdapter.InstallmentViewHolder) v.getTag();
		tag.checkBox.setChecked(!tag.checkBox.isChecked());
	}
}
