/*
 * Saves the installment choice: copies the adapter's selected counts onto the panel's installment,
 * then dismisses the panel.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;

class SaveClickListener implements android.view.View.OnClickListener {

    final InstallmentPanel panel;
    final InstallmentPickerAdapter adapter;

    SaveClickListener(InstallmentPanel panel, InstallmentPickerAdapter adapter) {
        this.panel = panel;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 将选择的分期数设置给组件
        panel.installment.setSelectedNumList(adapter.getSelectedNumList());
        // Dismissal comes after the selection is stored, so the installment already holds the new
        // list once the panel starts closing.
        panel.dismiss();
    }
}
