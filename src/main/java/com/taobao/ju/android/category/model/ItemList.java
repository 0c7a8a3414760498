/*
 * Accumulates paged list entries of mixed types, dropping items and brands whose id has already
 * been seen, and orders entries so that span-1 entries sit in pairs. append merges the current
 * contents, any held-back entry and the new page into a temporary list, removes duplicates, runs
 * layoutSpans and then replaces the contents. On a page that is not the last, a trailing span-1
 * entry that cannot be paired is taken out and kept in pendingItem, and the next append puts it
 * back ahead of the new page. update copies another list's entries together with its held-back
 * entry.
 */
package com.taobao.ju.android.category.model;

import android.text.TextUtils;

import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemList extends ArrayList<MixType> {
    /**
     * Span-1 entry removed from the end of a non-final page; null when nothing is held.
     */
    private MixType pendingItem;

    /**
     * 添加数据，过滤重复商品/品牌
     *
     * @param newData
     * @param selector
     * @param isLastPage
     */
    public void append(List<MixType> newData, ViewTypeSelector selector, boolean isLastPage) {

        List<MixType> temp = new ArrayList<>();
        temp.addAll(this);
        // The held entry returns right after the existing entries and before the new page, and is
        // cleared so it is restored only once.
        if (pendingItem != null) {
            temp.add(pendingItem);
            pendingItem = null;
        }

        // 已有的ItemId和ActivityId
        Set<String> itemIdSet = new HashSet<>();
        Set<String> activityIdSet = new HashSet<>();

        // Existing entries are not deduplicated among themselves; this pass only records their ids
        // so the new page can be checked against them.
        for (int i = 0; i < temp.size(); i++) {
            MixType item = temp.get(i);

            // 把已有的itemId和activityId添加到集合，用于去重
            if (item instanceof JuItemSummary) {
                JuItemSummary.Baseinfo baseinfo = ((JuItemSummary) item).baseinfo;
                if (baseinfo != null && !TextUtils.isEmpty(baseinfo.itemId)) {
                    itemIdSet.add(baseinfo.itemId);
                }
            } else if (item instanceof JuBrandSummary) {
                JuBrandSummary.BaseInfo baseInfo = ((JuBrandSummary) item).baseInfo;
                if (baseInfo != null && !TextUtils.isEmpty(baseInfo.activityId)) {
                    activityIdSet.add(baseInfo.activityId);
                }
            }
        }

        if (newData != null) {
            // 将新数据中不重复的条目添加到列表中
            for (int i = 0; i < newData.size(); i++) {
                MixType item = newData.get(i);
                if (item instanceof JuItemSummary) {
                    JuItemSummary.Baseinfo baseinfo = ((JuItemSummary) item).baseinfo;
                    // A new item with no baseinfo or an empty itemId is dropped, as is one whose
                    // id was seen earlier, including earlier on the same page.
                    if (baseinfo != null && !TextUtils.isEmpty(baseinfo.itemId) && !itemIdSet.contains(baseinfo.itemId)) {
                        itemIdSet.add(baseinfo.itemId);
                        temp.add(item);
                    }
                } else if (item instanceof JuBrandSummary) {
                    JuBrandSummary.BaseInfo baseInfo = ((JuBrandSummary) item).baseInfo;
                    if (baseInfo != null && !TextUtils.isEmpty(baseInfo.activityId) && !activityIdSet.contains(baseInfo.activityId)) {
                        activityIdSet.add(baseInfo.activityId);
                        temp.add(item);
                    }
                } else {
                    // Entries that are neither items nor brands are kept without any duplicate
                    // check.
                    temp.add(item);
                }
            }
        }

        // 按条目所占列数调整顺序，使单列条目成对排列
        if (selector != null) {
            layoutSpans(temp, selector, isLastPage);
        }
        // Contents are replaced only after the merge and reorder finish, so the list never shows a
        // half-merged state.
        clear();
        addAll(temp);
    }

    /**
     * Walks the list: two span-1 entries advance by two, a span-2 entry advances by one, and a
     * span-1 entry followed by a span-2 one swaps with it so the span-1 entry can pair with
     * whatever comes next. Example with spans [1,2,1,1,1] on a non-final page: i=0 swaps to
     * [2,1,1,1,1], i=1 pairs 1 and 2, i=3 pairs 3 and 4, i=5 ends. With [1,1,1], i=0 pairs, and
     * i=2 is last and span 1, so it is held back.
     */
    private void layoutSpans(List<MixType> list, ViewTypeSelector selector, boolean isLastPage) {
        for (int i = 0; i < list.size(); ) {
            MixType current = list.get(i);
            int currentSpan = selector.getViewType(current).getSpane();

            // The last entry has no partner; a span-1 entry is held only while more pages may
            // follow, and on the final page it stays.
            if (i == list.size() - 1) {
                if (!isLastPage && currentSpan == 1) {
                    pendingItem = current;
                    list.remove(i);
                }
                break;
            }

            MixType next = list.get(i + 1);
            int nextSpan = selector.getViewType(next).getSpane();
            if (currentSpan == 1 && nextSpan == 1){
                i += 2;
                continue;
            }

            if (currentSpan == 2) {
                i += 1;
                continue;
            } else if (currentSpan == 1 && nextSpan == 2) {
                // After the swap, i moves to the span-1 entry's new position so that it is tested
                // again against the following entry.
                swapItems(list, i, i + 1);
                i += 1;
                continue;
            } else {
                // Any other span combination advances by two without changes.
                i += 2;
            }
        }
    }

    private void swapItems(List list, int x, int y) {
        Object temp = list.get(x);
        list.set(x, list.get(y));
        list.set(y, temp);
    }

    /**
     * 追加另一个列表的内容，并接管其暂存的条目
     *
     * @param other
     */
    public void update(ItemList other) {
        // Appends without deduplication or reordering, and replaces any entry held here with the
        // other list's held entry, which may be null.
        this.addAll(other);
        this.pendingItem = other.pendingItem;
    }
}
