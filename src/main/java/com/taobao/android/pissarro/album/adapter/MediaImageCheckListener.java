/*
 * Routes a tap on a media cell's check control to the adapter's handleChecked, passing the
 * holder's checkable view together with the holder. Every decision about the check is left to the
 * adapter.
 */
package com.taobao.android.pissarro.album.adapter;

import android.view.View;

class MediaImageCheckListener implements View.OnClickListener {
    final MediaImageAdapter.MediaImageViewHolder holder;
    final MediaImageAdapter adapter;

    MediaImageCheckListener(MediaImageAdapter.MediaImageViewHolder holder, MediaImageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    //多选事件处理
    @Override
    public void onClick(View v) {
        adapter.handleChecked(holder.mCheckableView, holder);
    }
}
