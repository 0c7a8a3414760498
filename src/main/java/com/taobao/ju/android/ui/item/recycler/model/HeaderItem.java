/*
 * Header row model holding a city, a title, today's new-item count text, a flag value and a
 * category-change callback from SortTabBlock.
 */
package com.taobao.ju.android.ui.item.recycler.model;

import com.taobao.ju.android.ui.item.SortTabBlock;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerItem;

public class HeaderItem extends BaseRecyclerItem {
    public String city;
    public String title;
    public String todayNewCountText; //今日新品数
    public int blockFlags;//消息类型
    public SortTabBlock.OnCategoryChangeListener onCategoryChangeListener;

    public void setOnCategoryChangeListener(SortTabBlock.OnCategoryChangeListener onCategoryChangeListener) {
        this.onCategoryChangeListener = onCategoryChangeListener;
    }

    @Override
    public String toString() {
        // Only city and title appear in the text; the other fields are left out.
        return "[city=" + city + ", title=" + title + "]";
    }
}
