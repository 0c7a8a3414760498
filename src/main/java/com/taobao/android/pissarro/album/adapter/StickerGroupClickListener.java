/*
 * Turns a tap on a sticker group tab into a selection change by passing the holder's adapter
 * position to setSelected. That method ignores a tap on the tab that is already selected.
 */
package com.taobao.android.pissarro.album.adapter;

import android.view.View;

class StickerGroupClickListener implements View.OnClickListener {
    final StickerGroupAdapter.StickerGroupViewHolder holder;
    final StickerGroupAdapter adapter;

    StickerGroupClickListener(StickerGroupAdapter.StickerGroupViewHolder holder, StickerGroupAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelected(holder.getAdapterPosition());
    }
}
