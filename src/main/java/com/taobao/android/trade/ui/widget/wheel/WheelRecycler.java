package com.taobao.android.trade.ui.widget.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Weel recycler stores the cached views.
 *
 * Recycled items are added into 'items' list, and 'emptyItems' list for empty item views.
 * If cyclic views scrolling is enabled, all recycled views are added into 'items' list.
 *
 * If some view is requested the first view is got from the corresponding list 'items' or
 * 'emptyItems'. If there is no views in list then <code>null</code> is returned.
 */
public class WheelRecycler {

    /**
     * Recycled views are kept in two lists created on first use; a cyclic wheel puts every view in
     * items.
     */
    private WheelView wheelView;
    private List<View> items;
    private List<View> emptyItems;

    /**
     * Clean up recycled icon
     * @param container the wheel view container
     * @param firstItemPos the least position of system item in the cache array
     * @param range the range of current values
     * @return the least position of system item in the cache array
     */
    public int recycleItems(LinearLayout container, int firstItemPos, IndexRange range) {
        // Walks the children while firstItemPos tracks the adapter index of the child at the
        // current position.
        int index = 0;

        // Only removals at child 0 move the first position, so it stays the index of the first
        // child still shown. Example: children for 3..8 and range 5..7 drop 3 and 4 (first becomes
        // 5), then drop 8 at child 3, leaving 5.
        int firstPos = firstItemPos;

        while (index < container.getChildCount()) {
            // A removed child shifts the next one into the same slot, so index only advances when
            // a child is kept.
            if (!range.contains(firstItemPos)) {
                recycleView(container.getChildAt(index), firstItemPos);
                container.removeViewAt(index);
                if (index == 0) { // first item
                    firstPos++;
                }
            } else { // in range
                index++; // go to next item
            }
            firstItemPos++;
        }

        return firstPos;
    }

    /**
     * Default constructor
     * @param wheelView the wheel view, to which the recycler belongs
     */
    public WheelRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Gets item view
     * @return the cached view
     */
    public View getItem() {
        return getFirstView(items);
    }

    /**
     * Gets empty item view
     * @return the cached empty view
     */
    public View getEmptyItem() {
        return getFirstView(emptyItems);
    }

    /**
     * Clears all views
     */
    public void clearAll() {
        if (items != null) {
            items.clear();
        }
        if (emptyItems != null) {
            emptyItems.clear();
        }
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     * @param view the view to be cached
     * @param cache the cache list
     * @return the cache list
     */
    private List<View> addToList(View view, List<View> cache) {
        if (cache == null) {
            cache = new LinkedList<View>();
        }
        cache.add(view);
        return cache;
    }

    /**
     * Adds view to cache. Determines view type (item view or empty one) by index.
     * @param view the view to be cached
     * @param index the index of view
     */
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // In-range indexes, or any index on a cyclic wheel, go to the item cache; the rest go to
        // the empty-view cache.
        if ((index >= 0 && index < count) || wheelView.isCyclic()) {
            items = addToList(view, items);
        } else {
            // empty view
            emptyItems = addToList(view, emptyItems);
        }
    }

    /**
     * Gets view from specified cache.
     * @param cache the cache
     * @return the first view from cache.
     */
    private View getFirstView(List<View> cache) {
        // Takes the head off the list, so each cached view is handed out once; null when nothing
        // is cached.
        if (cache != null && cache.size() > 0) {
            View view = cache.get(0);
            cache.remove(0);
            return view;
        }
        return null;
    }
}
