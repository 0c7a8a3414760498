/*
 * Save-button handler of InstallmentPanel: writes the adapter's current selected number list into
 * the panel's ItemListComponent, then dismisses the panel.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;

class InstallmentConfirmListener implements View.OnClickListener {
    final InstallmentPanel owner;
    final InstallmentPickerAdapter adapter;

    InstallmentConfirmListener(InstallmentPanel owner, InstallmentPickerAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        owner.installment.setSelectedNumList(adapter.getSelectedNumList());
        owner.dismiss();
    }
}
