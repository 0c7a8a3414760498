/*
 * Forwards a click on a bottom preview item to the adapter's item-click listener. The holder's
 * current adapter position is passed as both the position and the id. A click does nothing while
 * no listener is set.
 */
package com.taobao.android.pissarro.album.adapter;

import android.view.View;

class BottomPreviewClickListener implements View.OnClickListener {
    final BottomPreviewAdapter.BottomViewHolder holder;
    final BottomPreviewAdapter adapter;

    BottomPreviewClickListener(BottomPreviewAdapter.BottomViewHolder holder, BottomPreviewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getAdapterPosition());
        }
    }

}
