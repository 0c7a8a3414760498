/*
 * Enforces ItemSelectComponent's maxChoose limit on list item clicks, passing allowed clicks to
 * the adapter's setSelectedList and showing a toast with the limit when a new row would exceed it.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.R;
import com.taobao.ugc.rate.util.ToastUtil;

import java.util.List;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ItemSelectComponent this$0;

    ItemClickListener(ItemSelectComponent itemselectcomponent) {
        this$0 = itemselectcomponent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        List<String> list = this$0.adapter.getSelectDataList();
        // With maxChoose 2 and one item selected, any row is forwarded; with two selected, only a
        // row already checked is forwarded, so an existing choice can still be changed.
        if (list != null && list.size() < this$0.maxChoose) {
            this$0.adapter.setSelectedList(i);
        } else if (list != null && list.size() >= this$0.maxChoose) {
            if (!this$0.adapter.isCheckedPos(i)) {
                String s = this$0.getContext().getResources().getString(R.string.rate_ugc_max_select_item);
                if (!TextUtils.isEmpty(s))
                    ToastUtil.showToast(this$0.androidContext.getContext(), String.format(s, new Object[]{String.valueOf(this$0.maxChoose)}));
                return;
            }
            this$0.adapter.setSelectedList(i);
        }
    }
}
