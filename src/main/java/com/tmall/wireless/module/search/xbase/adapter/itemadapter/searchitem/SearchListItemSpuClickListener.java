/*
 * Handles a tap on a SearchListItem row's spu icon. It fires trigger 1109 with the item when the
 * owner has an event listener; without one the tap is ignored.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;

class SearchListItemSpuClickListener implements View.OnClickListener {

    final SearchListItem owner;
    final SearchItemDO item;


    SearchListItemSpuClickListener(SearchListItem owner, SearchItemDO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.eventListener != null) {
            owner.eventListener.onTrigger(1109, item);
        }
    }
}
