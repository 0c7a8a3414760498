/*
 * Holds the list header's data: city, title and new-count text, plus a category-change callback
 * from SortTabBlock.
 */
package com.taobao.ju.android.compat.ui.item.recycler.model;

import com.taobao.ju.android.compat.ui.block.SortTabBlock;
import com.taobao.ju.android.compat.ui.item.recycler.base.BaseRecyclerItem;

public class HeaderItem extends BaseRecyclerItem {

    public int blockFlags;

    public SortTabBlock.OnCategoryChangeListener onCategoryChangeListener;
    public String city;
    public String title;
    public String todayNewCountText;

    public void setOnCategoryChangeListener(SortTabBlock.OnCategoryChangeListener listener) {
        this.onCategoryChangeListener = listener;
    }

    @Override
    public String toString() {
        // Only city and title appear; flags, count text and listener are left out.
        return "[city=" + city + ", title=" + title + "]";
    }
}
