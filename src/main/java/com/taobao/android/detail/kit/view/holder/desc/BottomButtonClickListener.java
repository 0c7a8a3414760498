/*
 * Toggles a product-info list between its first rows and the full list when the bottom button is
 * clicked, using the holder's mBottomButtonType as state: 2 collapses, 1 expands, and any other
 * value only rebuilds the view through CreateView.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;

class BottomButtonClickListener implements View.OnClickListener {
    final ProductInfoViewHolder holder;

    BottomButtonClickListener(ProductInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //展开时显示，则缩回去
        if (2 == holder.mBottomButtonType) {
            ClickTracker.trackClickLoadLess(holder.context, holder.model.spm, holder.model.scm);
            holder.mAdapter.showlist.clear();
            // Refills showlist with exactly the first shownumber items, which assumes list holds
            // at least that many or get throws.
            for (int i = 0; i < holder.mAdapter.shownumber; i++) {
                holder.mAdapter.showlist.add(holder.list.get(i));
            }
            // Otherwise the type stays 2.
            if (holder.list.size() > holder.mAdapter.shownumber) {
                holder.mBottomButtonType = 1;
            }
        }
        //默认显示，则全部展开。
        else if (1 == holder.mBottomButtonType) {
            ClickTracker.trackClickLoadMore(holder.context, holder.model.spm, holder.model.scm);
            // Appends everything after the first shownumber items, assuming showlist holds exactly
            // those.
            for (int i = holder.mAdapter.shownumber; i < holder.list.size(); i++) {
                holder.mAdapter.showlist.add(holder.list.get(i));
            }
            // Only lists longer than maxNoMoreRows can be collapsed again; shorter ones get type
            // 0, so later clicks change nothing.
            if (holder.list.size() > holder.maxNoMoreRows) {
                holder.mBottomButtonType = 2;
            } else {
                holder.mBottomButtonType = 0;
            }
        }
        holder.CreateView(holder.mAdapter);
    }
}
