/*
 * Long-press handler for a waterfall result cell. It logs a click event with the item's rn and
 * triggers event 2104 with the item on the owner's listener.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class ItemLongClickListener implements View.OnLongClickListener {

    final WaterfallItem owner;
    final SearchItemDO item;

    ItemLongClickListener(WaterfallItem owner, SearchItemDO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;
        if (owner.uiEventListener != null) {
            /**
             * 打点
             */
            TMSearchUtUtil.commitClickEvent("long_click_show_key_info", item.rn, null);

            owner.uiEventListener
                    .onTrigger(2104,
                            item);
            handled = true;
        }
        // Returns true, consuming the press, only when a listener existed; otherwise false lets
        // the default long-click handling run.
        return handled;
    }
}
