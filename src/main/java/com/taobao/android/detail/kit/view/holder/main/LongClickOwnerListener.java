/*
 * Long-press handler that posts a new EmptyEventB through EventCenter on the owning OwnerHolder's
 * context.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.EmptyEventB;
import com.taobao.android.trade.event.EventCenter;

/**
 * 长按时发送事件
 */
class LongClickOwnerListener implements View.OnLongClickListener {
    final OwnerHolder owner;

    LongClickOwnerListener(OwnerHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        EmptyEventB e = new EmptyEventB();
        EventCenter.post(owner.context, e);
        // Returning true marks the long press as consumed, so no normal click follows it.
        return true;
    }
}
