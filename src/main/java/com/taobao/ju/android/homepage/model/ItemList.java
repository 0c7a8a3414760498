/*
 * Row list for the home feed that grows through append. Each append merges the current rows, any
 * held-back item and the new rows, drops new item and brand summaries whose id has already
 * appeared, and reorders the result so one-span cells sit in pairs. When hasNext is false and an
 * unpaired one-span cell is left at the end, it is held back as pendingItem and put back before
 * the next batch's rows. update copies another list's rows and its held-back item, which is how
 * setListData carries them into a fresh list.
 */
package com.taobao.ju.android.homepage.model;

import android.text.TextUtils;

import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 流式固定的TabFragment数据
 *
 *
 */
public class ItemList extends ArrayList<MixType> {
    private MixType pendingItem;

    public void append(List<MixType> list, ViewTypeSelector selector, boolean hasNext) {
        List<MixType> newList = new ArrayList<>();
        newList.addAll(this);
        //放入缓存中得
        if (pendingItem != null) {
            newList.add(pendingItem);
            pendingItem = null;
        }
        // Ids are collected only from rows already present; duplicates among those rows are kept.
        Set<String> ids = new HashSet<>();
        Set<String> brandids = new HashSet<>();
        for (int i = 0; i < newList.size(); ++i) {
            MixType item = newList.get(i);
            if (item instanceof JuItemSummary) {
                JuItemSummary.Baseinfo baseinfo = ((JuItemSummary) item).baseinfo;
                if (baseinfo != null && !TextUtils.isEmpty(baseinfo.itemId)) {
                    ids.add(baseinfo.itemId);
                }
            } else if (item instanceof JuBrandSummary) {
                JuBrandSummary.BaseInfo baseInfo = ((JuBrandSummary) item).baseInfo;
                if (baseInfo != null && !TextUtils.isEmpty(baseInfo.activityId)) {
                    brandids.add(baseInfo.activityId);
                }
            }
        }

        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                MixType item = list.get(i);
                // New summaries without baseinfo or with an empty id are dropped, not added; rows
                // of any other type are always added.
                if (item instanceof JuItemSummary) {
                    JuItemSummary.Baseinfo baseinfo = ((JuItemSummary) item).baseinfo;
                    if (baseinfo != null && !TextUtils.isEmpty(baseinfo.itemId)) {
                        String id = baseinfo.itemId;
                        if (!ids.contains(id)) {
                            ids.add(id);
                            newList.add(item);
                        }
                    }
                } else if (item instanceof JuBrandSummary) {
                    JuBrandSummary.BaseInfo baseInfo = ((JuBrandSummary) item).baseInfo;
                    if (baseInfo != null && !TextUtils.isEmpty(baseInfo.activityId)) {
                        String id = baseInfo.activityId;
                        if (!brandids.contains(id)) {
                            brandids.add(id);
                            newList.add(item);
                        }
                    }
                } else {
                    newList.add(item);
                }
            }
        }
        // Without a selector no rearranging happens, and pendingItem stays null.
        if (selector != null) {
            arrange(newList, selector, hasNext);
        }
        this.clear();
        this.addAll(newList);
    }

    /**
     * Walks the list in steps. Two adjacent one-span rows are skipped as a pair, and a two-span
     * row is skipped alone. A one-span row followed by a two-span row is swapped behind it, so
     * [A1, B2, C1] becomes [B2, A1, C1], and A1 then pairs with C1. Any other span combination
     * skips two rows.
     */
    private void arrange(List<MixType> newList, ViewTypeSelector selector, boolean hasNext) {
        // for single last one
        for (int i = 0; i < newList.size(); ++i) {
            MixType mixType = newList.get(i);

            int span = selector.getViewType(mixType).getSpane();
            if (i != newList.size() - 1) {
                MixType nextMixType = newList.get(i + 1);
                int nextSpan = selector.getViewType(nextMixType).getSpane();
                if (span == 1 && nextSpan == 1) {
                    ++i;
                } else if (span == 2) {

                } else if (span == 1 && nextSpan == 2) {
                    // swap next and current
                    int swapIndex = i + 1;
                    MixType swap = newList.get(i);
                    newList.set(i, newList.get(swapIndex));
                    newList.set(swapIndex, swap);
                } else {
                    ++i;
                }
            } else {
                // Reached only when the last row has no partner, and the loop stops here in every
                // case.
                if (!hasNext && span == 1) {
                    pendingItem = mixType;
                    newList.remove(i);
                }
                break;
            }
        }
    }

    public void update(ItemList itList) {
        this.addAll(itList);
        pendingItem = itList.pendingItem;
    }
}
