/*
 * Keeps a recycler list's sections in a RecyclerDataMap under integer keys and calls
 * notifyDataSetChanged after each change that edits the map. addItemList filters the incoming
 * models, then stores an ItemList under the item-list key, built either from the new models alone
 * or from the stored entries plus the new ones. The loading-more footer is a one-element list
 * holding a FooterItemModel.
 */
package com.taobao.ju.android.search.recycler;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.search.model.FooterItemModel;
import com.taobao.ju.android.search.model.ItemList;

import java.util.ArrayList;
import java.util.List;

public class ListDataController {
    /**
     * Keys naming sections inside dataMap.
     */
    public static final int KEY_DATA_FOOTER_GOODS_MORE = 4;
    public static final int KEY_DATA_FOOTER_LOADING_MORE = 6;
    public static final int KEY_DATA_ITEMLIST = 3;

    private final BaseRecyclerAdapter adapter;
    private final RecyclerDataMap dataMap;

    public ListDataController(BaseRecyclerAdapter adapter, RecyclerDataMap dataMap) {
        this.adapter = adapter;
        this.dataMap = dataMap;
    }

    /**
     * Same as the three-argument form with isBusiness false.
     */
    public void addItemList(List<MixType> itemModels, boolean reloadAll) {
        addItemList(itemModels, reloadAll, false);
    }

    public void addItemList(List<MixType> itemModels, boolean reloadAll, boolean isBusiness) {
        // This aliases the caller's list, so the removals below change it in place, and an
        // unmodifiable list would throw.
        List<MixType> list = itemModels;

        //除第一项外，去除 mixType 不为 1 的数据
        for (int i = list.size()-1;i>0;i--) {
            MixType type = list.get(i);
            // A null general counts as mixType 0 and is dropped. Walking from the end keeps
            // unchecked indices stable after each remove, and stopping above 0 keeps the first
            // entry whatever its type. Example: types 2,1,3,1 become 2,1,1.
            if ((type.general == null?0:type.general.mixType) != 1) {
                list.remove(i);
            }
        }

        if (reloadAll) {
            ItemList items = new ItemList();
            items.append(list, adapter.getViewTypeSelector(), isBusiness);
            dataMap.addData(KEY_DATA_ITEMLIST, items, reloadAll);
        } else {
            ItemList items = new ItemList();
            ItemList originItems = (ItemList) dataMap.get(KEY_DATA_ITEMLIST);
            if (originItems != null) {
                // Copies the stored entries first so the new page is appended after them.
                items.update(originItems);
            }
            items.append(list, adapter.getViewTypeSelector(), isBusiness);
            dataMap.addData(KEY_DATA_ITEMLIST, items, true);
        }
        adapter.notifyDataSetChanged();
    }

    public void removeLoadingMore() {
        if (dataMap != null) {
            // Nothing to remove, so the adapter is not notified.
            if (dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
                return;
            } else {
                dataMap.remove(KEY_DATA_FOOTER_LOADING_MORE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void addLoadingMore() {
        if (dataMap != null) {
            // Adds only when absent, so repeated calls leave one footer.
            if (dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
                List<Object> list = new ArrayList<Object>();
                FooterItemModel footerItemModel = new FooterItemModel();
                list.add(footerItemModel);
                dataMap.addData(KEY_DATA_FOOTER_LOADING_MORE, list, true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public boolean isItemListEmpty() {
        // A missing map counts as empty.
        return dataMap != null ? dataMap.isEmpty(KEY_DATA_ITEMLIST) : true;
    }

    public RecyclerDataMap getData() {
        return dataMap;
    }

    public void cleanDatas() {
        if (dataMap != null) {
            dataMap.clear();
        }
    }
}
