/*
 * Delivers a delayed idle signal to one view holder. A message with what 1 calls onViewIdel(true)
 * only if the holder still reports an idle scroll state and is not recycled when the message
 * arrives.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.os.Handler;
import android.os.Message;

class IdleHandler extends Handler {
    IdleHandler(BaseViewHolder baseViewHolder) {
        holder = baseViewHolder;
    }

    final BaseViewHolder holder;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1 && holder.mScrollState == BaseRecycler.SCROLL_STATE_IDLE && !holder.mIsRecycled) {
            holder.onViewIdel(true);
        }
    }
}
