/*
 * Toggles the installment choice held for one row of an InstallmentPickerAdapter: clicking the
 * option already stored for that row clears it to 0, clicking another stores its number, and the
 * adapter's change listener, if set, is then notified.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.view.View;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

class InstallmentClickListener implements View.OnClickListener {

    final int position;
    final InstallmentOption item;
    final InstallmentPickerAdapter adapter;

    InstallmentClickListener(InstallmentPickerAdapter adapter, int position, InstallmentOption item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int oldSelectedNum = adapter.selectedNumList.get(position);

        int clickedNum = item.getNum();
        // E.g. the row holds 6: tapping 6 clears it, tapping 3 stores 3.
        if (oldSelectedNum == clickedNum) {
            adapter.selectedNumList.set(position, 0); // 取消
        } else {
            adapter.selectedNumList.set(position, clickedNum); // 选定
        }

        if (adapter.dataChangeListener != null) {
            adapter.dataChangeListener.notifyDataSetChanged();
        }
    }
}
