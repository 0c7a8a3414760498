/*
 * Forwards a tap on a sticker image to the sticker adapter's item-click listener. The holder's
 * adapter position is used for both the position and the id, and without a listener the tap does
 * nothing.
 */
package com.taobao.android.pissarro.album.adapter;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter.StickerViewHolder holder;
    final StickerAdapter adapter;

    StickerClickListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter) {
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
