/*
 * Passes category changes from a sort tab block on to the callback held by the header item. The
 * callback is read at each event, so one assigned later still takes effect, and events are dropped
 * while it is null.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import com.taobao.ju.android.ui.item.SortTabBlock;
import com.taobao.ju.android.ui.item.recycler.model.HeaderItem;

class HeaderCategoryChangeListener implements SortTabBlock.OnCategoryChangeListener {

    final HeaderViewHolder holder;
    final HeaderItem item;

    HeaderCategoryChangeListener(HeaderViewHolder holder, HeaderItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCategoryChange(String categoryId, String categoryName, String city,
                                 Long juId, String optstr, String tagId){
        if (item.onCategoryChangeListener != null){
            item.onCategoryChangeListener.onCategoryChange(categoryId, categoryName, city, juId, optstr, tagId);
        }
    }
}
