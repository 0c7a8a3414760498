/*
 * Handles a tap on a SearchItem row's key-info view. While the owner has an event listener, it
 * commits a "show_key_info" click event with the item's rn, then fires trigger 2104 with the item.
 * Without a listener the tap is ignored.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class SearchItemKeyInfoClickListener implements View.OnClickListener {

    final SearchItem owner;
    final SearchItemDO item;


    SearchItemKeyInfoClickListener(SearchItem owner, SearchItemDO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The owner's field is read at tap time, not when this listener is built.
        if (owner.eventListener != null) {
            TMSearchUtUtil.commitClickEvent("show_key_info", item.rn, null);
            owner.eventListener.onTrigger(2104, item);
        }
    }
}
