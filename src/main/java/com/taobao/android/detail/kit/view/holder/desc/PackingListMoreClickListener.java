/*
 * Switches a packing-list RecyclerView between a short preview (holder.data, maxShowRows rows
 * tall) and the full list (holder.moduleDatas). Each switch resizes the view, re-applies the
 * layout manager, swaps the adapter's data, relabels the bottom button and logs the click. The
 * holder's isShowMore flag picks the direction. Nothing happens without an adapter or when the
 * target list is null or empty.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.market.ClickTracker;

class PackingListMoreClickListener implements View.OnClickListener {
    final PackingListHolder holder;

    PackingListMoreClickListener(PackingListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter != null) {
            if (holder.isShowMore && holder.moduleDatas != null && holder.moduleDatas.size() > 0) {
                // Two items per row, rounded up: 5 items gives (int)(2.5 + 0.5) = 3 rows and 4
                // items gives (int)(2.0 + 0.5) = 2, times DEFAULT_HEIGHT.
                int recylerViewHeight = (int) (holder.moduleDatas.size() / 2.0f + 0.5f) * PackingListHolder.DEFAULT_HEIGHT;
                holder.setDataForRecyclerView(holder.mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                        recylerViewHeight);
                holder.setLayoutManager(holder.mRecyclerView);
                holder.adapter.datas = holder.moduleDatas;
                holder.adapter.notifyDataSetChanged();
                holder.mBottomButton.setText(holder.resources.getString(R.string.detail_desc_pack_up));
                // Flipped only after a switch succeeds, so the next click takes the other branch.
                holder.isShowMore = !holder.isShowMore;
                ClickTracker.trackClickLoadMore(holder.activity, holder.model.spm, holder.model.scm);
            } else if (!holder.isShowMore && holder.data != null && holder.data.size() > 0) {
                // The collapsed height is always maxShowRows rows, however many items data holds.
                int recylerViewHeight = (int) (holder.maxShowRows) * PackingListHolder.DEFAULT_HEIGHT;
                holder.setDataForRecyclerView(holder.mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                        recylerViewHeight);
                holder.setLayoutManager(holder.mRecyclerView);
                holder.adapter.datas = holder.data;
                holder.adapter.notifyDataSetChanged();
                holder.mBottomButton.setText(holder.resources.getString(R.string.detail_desc_see_more));
                holder.isShowMore = !holder.isShowMore;
                ClickTracker.trackClickLoadLess(holder.activity, holder.model.spm, holder.model.scm);
            }
        }
    }
}
