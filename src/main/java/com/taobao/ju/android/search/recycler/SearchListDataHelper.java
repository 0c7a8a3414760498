/*
 * Keeps the search list's RecyclerDataMap in step with its BaseRecyclerAdapter, storing sections
 * under the numeric keys below. addItemList filters a page of results. It then builds an ItemList
 * with the adapter's view type selector and stores it under KEY_DATA_ITEMLIST. The loading footer
 * is added or removed under KEY_DATA_FOOTER_LOADING_MORE. Each of these changes calls
 * notifyDataSetChanged on the adapter, while cleanDatas empties the map without notifying.
 */
package com.taobao.ju.android.search.recycler;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.search.model.FooterLoadingMoreItem;
import com.taobao.ju.android.search.model.ItemList;

import java.util.ArrayList;
import java.util.List;

public class SearchListDataHelper {

    public static final int KEY_DATA_ITEMLIST = 3;
    public static final int KEY_DATA_FOOTER_GOODS_MORE = 4;
    public static final int KEY_DATA_FOOTER_LOADING_MORE = 6;

    private final BaseRecyclerAdapter mAdapter;
    private final RecyclerDataMap mData;

    public SearchListDataHelper(BaseRecyclerAdapter baseAdapter, RecyclerDataMap dataMap) {
        mAdapter = baseAdapter;
        mData = dataMap;
    }

    /**
     * 添加列表数据，过滤 mixType 不为 1 的项
     */
    public void addItemList(List<MixType> result, boolean isFirstPage) {
        addItemList(result, isFirstPage, false);
    }

    public void addItemList(List<MixType> result, boolean isFirstPage, boolean isFinished) {
        // Walks backwards so removals don't shift entries not yet checked; the loop stops at 1, so
        // index 0 is kept whatever its mixType. Example: mixTypes [2,1,0] become [2,1]. A null
        // general counts as 0 and is removed.
        for (int i = result.size() - 1; i > 0; i--) {
            MixType item = result.get(i);
            int mixType = item.general == null ? 0 : item.general.mixType;
            if (mixType != 1) result.remove(i);

        }
        // A first page starts a fresh ItemList, so any entry held back from an earlier page is
        // dropped.
        if (isFirstPage) {
            ItemList itemList = new ItemList();
            itemList.append(result, mAdapter.getViewTypeSelector(), isFinished);
            mData.addData(KEY_DATA_ITEMLIST, itemList, isFirstPage);
        } else {
            // A later page copies the stored list and its held-back entry into a new ItemList,
            // then appends the page to that copy.
            ItemList temp = new ItemList();
            // The value stored under this key must be an ItemList, or the cast throws.
            ItemList oldList = (ItemList) mData.get(KEY_DATA_ITEMLIST);
            if (oldList != null) {
                temp.update(oldList);
            }
            temp.append(result, mAdapter.getViewTypeSelector(), isFinished);
            mData.addData(KEY_DATA_ITEMLIST, temp, true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 移除正在加载
     */
    public void removeLoadingMore() {

        // Removes and redraws only when a footer is present; addLoadingMore adds only when none is
        // present, so these two calls keep at most one footer.
        if(mData!= null && !mData.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)){
            mData.remove(KEY_DATA_FOOTER_LOADING_MORE);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 将正在加载添加进去
     */
    public void addLoadingMore() {

        if(mData != null && mData.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)){
            List<FooterLoadingMoreItem> headerItems = new ArrayList<FooterLoadingMoreItem>();
            headerItems.add(new FooterLoadingMoreItem());
            mData.addData(KEY_DATA_FOOTER_LOADING_MORE, headerItems, true);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 判断列表数据是否为空
     */
    public boolean isItemListEmpty() {
        // A missing map counts as empty.
        return mData != null ? mData.isEmpty(KEY_DATA_ITEMLIST) : true;
    }

    public RecyclerDataMap getData() {
        return mData;
    }

    /**
     * 清空
     */
    public void cleanDatas() {
        // The adapter is not notified here, so the list keeps showing old rows until something
        // else refreshes it.
        if (mData != null)
            mData.clear();
    }

}
