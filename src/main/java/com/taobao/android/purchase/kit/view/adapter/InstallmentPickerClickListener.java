/*
 * Handles a click on one installment option: it toggles the number chosen for its row in the
 * adapter's shared selectedNumList, rebuilds the enable map from the whole list, then asks the
 * data-change listener to redraw.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.view.View;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

class InstallmentPickerClickListener implements View.OnClickListener {


    final InstallmentPickerAdapter adapter;
    final int position;
    final InstallmentOption item;

    InstallmentPickerClickListener(InstallmentPickerAdapter adapter, int position, InstallmentOption item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }


    @Override
    public void onClick(View v) {

        // The list must already hold an entry at this position; 0 is the value stored for a row
        // with no number chosen.
        Integer selected = adapter.selectedNumList.get(position);
        int num = item.getNum();
        // toggle: clicking the already selected number deselects it
        adapter.selectedNumList.set(position, selected == num ? 0 : num);

        // The enable state is cleared first and then recomputed from every row's selection, not
        // just the row clicked.
        adapter.resetEnableMap();
        adapter.updateEnableMap(adapter.selectedNumList);

        if (adapter.dataChangeListener != null) {
            adapter.dataChangeListener.notifyDataSetChanged();
        }

    }
}
