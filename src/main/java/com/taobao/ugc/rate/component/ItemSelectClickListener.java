/*
 * Caps how many rows of an ItemSelectComponent's list can be selected. While fewer than
 * maxSelectCount are selected, any tapped position goes to listAdapter.setSelectedList. At the
 * limit, only a position that isCheckedPos reports as checked is passed on, and other taps show a
 * toast naming the limit. A null selection list makes the tap do nothing.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.JuResources;
import com.taobao.ugc.rate.util.ToastUtils;

import java.util.List;

class ItemSelectClickListener implements AdapterView.OnItemClickListener {
   final ItemSelectComponent this$0;

   ItemSelectClickListener(ItemSelectComponent component) {
      this.this$0 = component;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      List<String> selectDataList = this.this$0.listAdapter.getSelectDataList();
      if(selectDataList != null && selectDataList.size() < this.this$0.maxSelectCount) {
         this.this$0.listAdapter.setSelectedList(position);
      } else if(selectDataList != null && selectDataList.size() >= this.this$0.maxSelectCount) {
         if(this.this$0.listAdapter.isCheckedPos(position)) {
            this.this$0.listAdapter.setSelectedList(position);
         } else {
            String message = this.this$0.getContext().getResources().getString(JuResources.string.rate_ugc_max_select_item);
            if(!TextUtils.isEmpty(message)) {
               ToastUtils.showToast(this.this$0.rootView.getContext(), String.format(message, new Object[]{String.valueOf(this.this$0.maxSelectCount)}));
            }
         }
      }

   }
}
