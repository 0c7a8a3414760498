/*
 * Toggles a packing-list grid on each click of the holder's button, between a collapsed view of
 * visibleList at maxShowRows rows and an expanded view of all of packingData. The listener keeps
 * no state of its own and reads and writes the holder's fields directly. The collapsed flag picks
 * the branch. Each branch resizes recyclerView, reapplies the grid layout manager, swaps the
 * adapter data, relabels moreButton, flips collapsed and sends a tracking event.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.market.ActionTracker;

class PackingListClickListener implements View.OnClickListener
{
    /**
     * Every state change the click makes is written back through this holder.
     */
    final PackingListHolder holder;

    PackingListClickListener(PackingListHolder holder) {
        this.holder = holder;
    }

    /**
     * If the list for the current state is null or empty, the click changes nothing, so collapsed
     * and the button label stay as they were.
     */
    @Override
    public void onClick(View view) {
        // Does nothing until getContentView has built an adapter.
        if (holder.adapter != null) {
            // The expand branch shows all items, at a height for ceil(n / 2) rows. The 2.0f here
            // must match columnCount.
            if (holder.collapsed && holder.packingData != null && holder.packingData.size() > 0) {
                final int dataTotal = holder.packingData.size();
                // Adding 0.5 before truncating rounds half up, so 5 items give 2.5 + 0.5 = 3 rows
                // and 4 items give 2 rows.
                int rowsTotal = (int) ((float) dataTotal / 2.0f + 0.5f);
                int totalHeight = rowsTotal * PackingListHolder.DEFAULT_HEIGHT;
                holder.applyLayoutSize(holder.recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
                holder.applyGridLayoutManager(holder.recyclerView);
                holder.adapter.setDatas(holder.packingData);
                holder.adapter.notifyDataSetChanged();
                // 下一步该收起来
                holder.moreButton.setText(holder.resources.getString(R.string.detail_desc_pack_up));
                // Flipping the flag makes the next click take the other branch.
                holder.collapsed = !holder.collapsed;
                ActionTracker.trackClickLoadMore(holder.hostActivity, holder.data.spm, holder.data.scm);
            } else if (!holder.collapsed && holder.visibleList != null && holder.visibleList.size() > 0) {
                // Collapsing uses the fixed maxShowRows count rather than visibleList's size, so
                // the height does not depend on how many items visibleList holds.
                int rowsShow = holder.maxShowRows;
                int totalHeight = rowsShow * PackingListHolder.DEFAULT_HEIGHT;
                holder.applyLayoutSize(holder.recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
                holder.applyGridLayoutManager(holder.recyclerView);
                holder.adapter.setDatas(holder.visibleList);
                holder.adapter.notifyDataSetChanged();
                holder.moreButton.setText(holder.resources.getString(R.string.detail_desc_see_more));
                holder.collapsed = !holder.collapsed;
                // Reports the collapse with the same spm and scm values the expand branch sends.
                ActionTracker.trackClickLoadLess(holder.hostActivity, holder.data.spm, holder.data.scm);
            }
        }
    }
}
