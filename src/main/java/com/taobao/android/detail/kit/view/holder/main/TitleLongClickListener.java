/*
 * On a long press of the title, posts an ItemInfoEvent through EventCenter. The event carries the
 * title view as its anchor and the bound model's item id and title; before the first bind nothing
 * is posted. It returns true in both cases, which consumes the long press so no click follows it.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.sdk.event.item.ItemInfoEvent;
import com.taobao.android.trade.event.EventCenter;

class TitleLongClickListener implements View.OnLongClickListener {

    final TitleHolder holder;

    TitleLongClickListener(TitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (holder.viewModel != null) {
            ItemInfoEvent infoEvent = new ItemInfoEvent();
            infoEvent.anchor = holder.titleText;
            infoEvent.itemId = holder.viewModel.itemId;
            infoEvent.title = holder.viewModel.title;
            EventCenter.post(holder.context, infoEvent);
        }
        return true;
    }
}
