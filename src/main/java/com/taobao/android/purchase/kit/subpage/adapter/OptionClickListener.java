/*
 * Toggles the installment number chosen for one adapter row: it writes the new value into the
 * adapter's selectedNumList and then notifies the adapter's DataChangeListener if one is set.
 */
package com.taobao.android.purchase.kit.subpage.adapter;

import android.view.View;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

class OptionClickListener implements View.OnClickListener {
    final InstallmentPickerAdapter adapter;
    final InstallmentOption option;
    final int                      index;

    OptionClickListener(InstallmentPickerAdapter adapter, int index, InstallmentOption option) {
        this.adapter = adapter;
        this.index = index;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // With stored 6, tapping option 6 stores 0 and tapping option 12 stores 12.
        Integer selectedNum = adapter.selectedNumList.get(index);
        int num = option.getNum();
        // clicking the selected option again clears the selection
        selectedNum = selectedNum == num ? 0 : num;
        adapter.selectedNumList.set(index, selectedNum);
        // Without a listener the selection still changes, but nothing asks for a redraw.
        if (null != adapter.dataChangeListener) {
            adapter.dataChangeListener.notifyDataSetChanged();
        }
    }
}
