/*
 * Keeps merged pages of MixType entries and orders them so that entries of span 1 sit in pairs.
 * append joins the current entries, any entry held back from the last page and the new page via
 * MixType.union. It then walks the result and swaps entries so a lone span-1 entry does not stand
 * just before a span-2 entry. If more pages are expected, an unpaired span-1 entry at the end is
 * kept aside for the next append. update copies another list together with that held entry.
 */
package com.taobao.ju.android.search.model;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;

import java.util.ArrayList;
import java.util.List;

public class ItemList extends ArrayList<MixType> {
    
    private MixType tempItem;

    public void append(List<MixType> items, ViewTypeSelector viewTypeSelector, boolean isFinish) {

        List<MixType> dataList = new ArrayList<MixType>();
        dataList.addAll(this);
        if (tempItem != null) {
            dataList.add(tempItem);
            tempItem = null;
        }
        dataList = MixType.union(dataList, items);
        
        if (viewTypeSelector != null) {
            // Without a selector, spans are unknown, so no reordering or holding back happens.
            handleScuttle(dataList, viewTypeSelector, isFinish);
        }
        this.clear();
        this.addAll(dataList);
    }

    private void handleScuttle(List<MixType> dataList, ViewTypeSelector viewTypeSelector, boolean isFinish) {

        MixType item1 = null;
        MixType item2 = null;

        int span1;
        int span2;

        // Example with spans [1,2,1]: at i=0 the pair is 1,2, so a swap gives [2,1,1] and i=1;
        // then 1,1 pairs and i=3 ends the loop.
        for (int i = 0; i < dataList.size(); ) {
            item1 = dataList.get(i);
            span1 = viewTypeSelector.getViewType(item1).getSpane();
            if (i == dataList.size() - 1) {
                // 未加载完时，落单的半宽项留到下一页再拼
                if (!isFinish && span1 == 1) {
                    tempItem = item1;
                    dataList.remove(i);
                }
                break;
            }

            item2 = dataList.get(i + 1);
            span2 = viewTypeSelector.getViewType(item2).getSpane();
            
            // Spans other than 1 and 2 land in the final branch and simply skip two places.
            if (span1 == 1 && span2 == 1) {
                i += 2;
            } else if (span1 == 2) {
                i += 1;
            } else if (span1 == 1 && span2 == 2) {
                // Moves the span-2 entry first and stays on the span-1 entry, so it is tried again
                // with the next one.
                swapItem(dataList, i, i + 1);
                i += 1;
            } else {
                i += 2;
            }
        }
    }

    private void swapItem(List list, int i, int j) {
        Object t = list.get(i);
        Object k = list.get(j);

        list.set(i, k);
        list.set(j, t);
    }

    /**
     * Appends newList's entries and takes over its held entry, which the next append then
     * reinserts.
     */
    public void update(ItemList newList) {
        addAll(newList);
        tempItem = newList.tempItem;
    }
}
