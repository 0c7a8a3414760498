/*
 * Handles a long press on a SearchItem row the same way as a key-info tap, but under the
 * "long_click_show_key_info" event name.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class SearchItemLongClickListener implements View.OnLongClickListener {

    final SearchItem owner;
    final SearchItemDO item;


    SearchItemLongClickListener(SearchItem owner, SearchItemDO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true only after triggering, which consumes the press. Returning false when there
        // is no listener lets Android also deliver the row's normal click on release.
        boolean handled = false;

        if (owner.eventListener != null) {
            TMSearchUtUtil.commitClickEvent("long_click_show_key_info", item.rn, null);
            owner.eventListener.onTrigger(2104, item);
            handled = true;
        }
        return handled;
    }
}
