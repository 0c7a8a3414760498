/*
 * Keeps the home list's shared RecyclerDataMap in step with its adapter: each method edits one
 * keyed section of the map and then calls notifyDataSetChanged so the recycler redraws. The item
 * list section is rebuilt through ItemList, which drops duplicate rows and reorders them by span,
 * while the next-batch and loading-more sections are switched on and off. The removal methods
 * return early, without a redraw, when the map is null or the section is already empty.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.model.BrandList;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.homepage.model.FooterLoadingMoreItem;
import com.taobao.ju.android.homepage.model.ItemList;
import com.taobao.ju.android.homepage.model.NextBatchItem;

import java.util.ArrayList;
import java.util.List;

public class HomeListDataHelper implements BrandMoreItem.OnMoreClick {
    /**
     * Section keys in the data map; each key maps to one list of rows.
     */
    public static final int KEY_DATA_BOX = 0;
    public static final int KEY_DATA_BRAND = 1;
    public static final int KEY_DATA_BRAND_MORE = 2;
    public static final int KEY_DATA_ITEMLIST = 3;
    public static final int KEY_DATA_NEXTBATCH = 4;
    public static final int KEY_DATA_FOOTER_JUTOU = 5;
    public static final int KEY_DATA_BOX_FOOTER = 6;
    public static final int KEY_DATA_FOOTER_LOADING_MORE = 7;

    final BaseRecyclerAdapter adapter;
    final RecyclerDataMap dataMap;

    public HomeListDataHelper(BaseRecyclerAdapter adapter, RecyclerDataMap dataMap) {
        this.adapter = adapter;
        this.dataMap = dataMap;
    }


    /**
     * brand模块点击查看更多之后的回调
     */
    @Override
    public void onBrandMoreClick() {
        //显示全部brand, 把 more模块删除
        List brandList = dataMap.get(KEY_DATA_BRAND);
        // Only a BrandList can expand, so a missing section or another list type leaves the more
        // row in place and skips the redraw.
        if (brandList instanceof BrandList) {
            ((BrandList) brandList).showAll();
            dataMap.remove(KEY_DATA_BRAND_MORE);
            adapter.notifyDataSetChanged();
        }
    }

    final void setListData(final List<MixType> list, final boolean cleanWhenUpdate, final boolean hasNext) {
        final ItemList itlist;
        // A new ItemList is built on both paths, so the stored one is replaced rather than edited;
        // when not cleaning, it starts as a copy of the old rows and their held-back last item.
        if (cleanWhenUpdate) {
            itlist = new ItemList();
        } else {
            itlist = new ItemList();
            // Assumes the stored item list section was put there as an ItemList, as this method
            // does.
            ItemList itemlist = (ItemList) dataMap.get(KEY_DATA_ITEMLIST);
            if (itemlist != null) {
                itlist.update(itemlist);
            }
        }
        // New rows go after the old ones and are deduplicated and rearranged by span, using the
        // adapter's view types.
        itlist.append(list, adapter.getViewTypeSelector(), hasNext);
        dataMap.addData(KEY_DATA_ITEMLIST, itlist, true);
        adapter.notifyDataSetChanged();
    }

    final void setOnNextBatchClick(NextBatchItem.OnNextBatchClick click) {
        if (dataMap == null || dataMap.isEmpty(KEY_DATA_NEXTBATCH)) {
            return;
        }
        List<NextBatchItem> nextbatch = dataMap.get(KEY_DATA_NEXTBATCH);
        if (nextbatch == null) {
            return;
        }
        // Every stored next-batch row gets the same callback.
        for (NextBatchItem item : nextbatch) {
            item.click = click;
        }
    }

    final void removeNextBatch() {
        if (dataMap == null || dataMap.isEmpty(KEY_DATA_NEXTBATCH)) {
            return;
        }
        dataMap.remove(KEY_DATA_NEXTBATCH);
        adapter.notifyDataSetChanged();
    }

    public void removeLoadingMore() {
        if (dataMap == null || dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            return;
        }
        dataMap.remove(KEY_DATA_FOOTER_LOADING_MORE);
        adapter.notifyDataSetChanged();
    }

    public void addLoadingMore() {
        // Returns when a footer is already present, so repeated calls add only one loading row.
        if (dataMap == null || !dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            return;
        }
        List footerLoadingList = new ArrayList<>();
        footerLoadingList.add(new FooterLoadingMoreItem());
        dataMap.addData(KEY_DATA_FOOTER_LOADING_MORE, footerLoadingList, true);
        adapter.notifyDataSetChanged();
    }

    final boolean isItemListEmpty() {
        // A null data map counts as empty.
        return dataMap == null || dataMap.isEmpty(KEY_DATA_ITEMLIST);
    }

    final boolean isBrandListEmpty() {
        return dataMap == null || dataMap.isEmpty(KEY_DATA_BRAND);
    }

}
