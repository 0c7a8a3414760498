/*
 * Reports a tap on a media grid cell to the adapter's item-click listener. The holder's current
 * adapter position is used as both the position and the id.
 */
package com.taobao.android.pissarro.album.adapter;

import android.view.View;

class MediaImageClickListener implements View.OnClickListener {
    final MediaImageAdapter.MediaImageViewHolder holder;
    final MediaImageAdapter adapter;

    MediaImageClickListener(MediaImageAdapter.MediaImageViewHolder holder, MediaImageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A position below zero means the holder is not bound to any item, so the tap is dropped,
        // just as it is when no listener is registered.
        if (adapter.mOnItemClickListener != null && position >= 0) {
            adapter.mOnItemClickListener.onItemClick(null, v, position, position);
        }
    }
}
