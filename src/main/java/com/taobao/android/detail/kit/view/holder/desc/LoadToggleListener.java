/*
 * Toggles a product-info list between a collapsed and an expanded view, driven by the shared
 * holder.expandState. State 2 trims showlist back to its first shownumber entries, and state 1
 * appends the remaining productInfos. Each click ends by rebuilding the view through CreateView,
 * including in state 0.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.vmodel.desc.ContentListViewModel;

class LoadToggleListener implements View.OnClickListener {
    final ProductInfoViewHolder holder;

    LoadToggleListener(ProductInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (2 == holder.expandState) {
            ActionTracker.trackClickLoadLess(holder.activity, ((ContentListViewModel) holder.data).spm, ((ContentListViewModel) holder.data).scm);
            holder.adapter.showlist.clear();
            // Assumes productInfos has at least shownumber entries; otherwise get throws.
            for (int i = 0; i < holder.adapter.shownumber; i++) {
                holder.adapter.showlist.add(holder.productInfos.get(i));
            }
            if (holder.productInfos.size() > holder.adapter.shownumber) {
                holder.expandState = 1;
            }
        } else if (1 == holder.expandState) {
            ActionTracker.trackClickLoadMore(holder.activity, ((ContentListViewModel) holder.data).spm, ((ContentListViewModel) holder.data).scm);
            // 向下展开
            for (int i = holder.adapter.shownumber; i < holder.productInfos.size(); i++) {
                holder.adapter.showlist.add(holder.productInfos.get(i));
            }
            if (holder.productInfos.size() > holder.maxRows) {
                holder.expandState = 2;
            } else {
                holder.expandState = 0;
            }
        }
        holder.CreateView(holder.adapter);

    }
}
