package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.ItemData;
import com.tmall.wireless.module.search.xutils.userTrack.UserTrackReporter;

class ShowKeyInfoClickListener implements View.OnClickListener {
    final WaterfallItem itemHolder;
    final ItemData item;

    ShowKeyInfoClickListener(WaterfallItem itemHolder, ItemData item) {
        this.itemHolder = itemHolder;
        this.item = item;
    }

    /**
     * Nothing is tracked or forwarded unless a UI event listener is attached. 2104 is the same
     * trigger code that MiniDetailEventHandler sends.
     */
    @Override
    public void onClick(View v) {
        if (itemHolder.uiEventListener != null) {
            UserTrackReporter.commitClickEvent("show_key_info",
                    item.rn, null);
            itemHolder.uiEventListener.onTrigger(2104, item);
        }
    }
}
