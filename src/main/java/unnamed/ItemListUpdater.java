/*
 * Writes search results and a footer marker into a shared SparseListMap, with items under key 3
 * and the footer under key 6. applyItems, showFooter and removeFooter call notifyDataSetChanged
 * after each change they make.
 */
package unnamed;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.search.model.ItemList;

import java.util.ArrayList;
import java.util.List;

public class ItemListUpdater {

    private final SparseListMap dataMap;
    private final AnimaAdapter adapter;

    public ItemListUpdater(AnimaAdapter adapter, SparseListMap recyclerDataMap) {
        this.adapter = adapter;
        this.dataMap = recyclerDataMap;
    }

    /**
     * Same as applyItems with isFinish false.
     */
    public void setItems(List<JuItemSummary> ret, boolean clearOld) {
        applyItems(ret, clearOld, false);
    }

    /**
     * Filters ret in place, so the caller's list changes too. With clearOld the filtered items
     * replace key 3; otherwise they are appended after a copy of the existing ItemList.
     */
    public void applyItems(List<JuItemSummary> ret, boolean clearOld, boolean isFinish) {
        // drop entries whose mixType is outside 1..6, always keeping the first one
        for (int i = ret.size() - 1; i > 0; i--) {
            JuItemSummary item = ret.get(i);
            // Checking from the end means each removal only shifts entries already visited.
            if (item.mixType < 1 || item.mixType > 6) {
                ret.remove(i);
            }
        }
        if (clearOld) {
            ItemList list = new ItemList();
            list.append(ret, adapter.getSelector(), isFinish);
            dataMap.put(3, list, clearOld);
        } else {
            ItemList list = new ItemList();
            ItemList original = (ItemList) dataMap.locate(3);
            if (original != null) {
                list.update(original);
            }
            list.append(ret, adapter.getSelector(), isFinish);
            dataMap.put(3, list, true);
        }
        adapter.notifyDataSetChanged();
    }

    public void removeFooter() {
        // Only acts when a footer is present, so repeated calls do not trigger extra refreshes.
        if (dataMap != null && !dataMap.areAllEmpty(new int[]{6})) {
            dataMap.remove(6);
            adapter.notifyDataSetChanged();
        }
    }

    public void showFooter() {
        // A single HeaderItem serves as the footer entry under key 6; nothing happens if one is
        // already there.
        if (dataMap != null && dataMap.areAllEmpty(new int[]{6})) {
            List<HeaderItem> headerItems = new ArrayList<>();
            headerItems.add(new HeaderItem());
            dataMap.put(6, headerItems, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts as empty when there is no map at all.
     */
    public boolean isListEmpty() {
        return dataMap != null ? dataMap.areAllEmpty(new int[]{3}) : true;
    }

    /**
     * Does not notify the adapter, so the view keeps its rows until the next refresh.
     */
    public void clearAll(){
        if(dataMap != null){
            dataMap.clear();
        }
    }
}
