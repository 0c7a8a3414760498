/*
 * On the save click, copies the adapter's selected numbers into the panel's installment and then
 * dismisses the panel, so the selection is stored before dismissal begins.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;

final class InstallmentSaveClickListener implements View.OnClickListener {
	final InstallmentPanel panel;
	final InstallmentPickerAdapter adapter;

	InstallmentSaveClickListener(InstallmentPanel panel, InstallmentPickerAdapter adapter) {
		this.panel = panel;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.panel.installment.setSelectedNumList(this.adapter.getSelectedNumList());
		this.panel.dismiss();
	}
}
