/*
 * Reports a tap on an item's key-info control: when the holder has a UI event listener, it logs a
 * "show_key_info" click with the item's rn and then forwards event 2104 with the item to that
 * listener.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class ShowKeyInfoClickListener implements View.OnClickListener {
    final WaterfallItem itemHolder;
    final SearchItemDO item;

    ShowKeyInfoClickListener(WaterfallItem itemHolder, SearchItemDO item) {
        this.itemHolder = itemHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, neither the tracking call nor the trigger runs.
        if (itemHolder.uiEventListener != null) {
            TMSearchUtUtil.commitClickEvent("show_key_info",
                    item.rn, null);
            itemHolder.uiEventListener.onTrigger(2104, item);
        }
    }
}
