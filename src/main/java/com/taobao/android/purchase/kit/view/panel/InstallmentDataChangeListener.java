/*
 * Called through the InstallmentPickerAdapter's DataChangeListener hook: redraws the list, then
 * recomputes the fee and total-pay texts from the adapter's selection through
 * InstallmentPanel.refreshTotalPrice.
 */
package com.taobao.android.purchase.kit.view.panel;

import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;

class InstallmentDataChangeListener implements InstallmentPickerAdapter.DataChangeListener {
    final InstallmentPanel owner;
    final InstallmentPickerAdapter adapter;

    InstallmentDataChangeListener(InstallmentPanel owner, InstallmentPickerAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        owner.refreshTotalPrice(owner.poundageText, owner.totalPayText, owner.installment, adapter);
    }
}
