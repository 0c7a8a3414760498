package com.taobao.ju.android.common.widget.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.jui.wheelview.ItemRange;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle
 */
public class WheelRecycler {
    // references to all cached items
    private List<View> activeItems;
    /**
     * Both caches start null and are created on first use by appendToList.
     */
    private List<View> emptyItems;

    private WheelView wheelView;

    /**
     * Constructor 
     */
    public WheelRecycler(WheelView wheel) {
        wheelView = wheel;
    }

    /**
     * Recycles items from specified layout.
     * There are saved only items not included to specified range.
     * All the cached items are removed from original layout.
     * 
     * @param layout the layout containing items to be cached
     * @param firstItem the number of first item in layout
     * @param range the range of current shown items
	 * @return the new value of first item number
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemRange range) {
        // index is the adapter position of child i, and it advances for every child, kept or
        // removed.
        int index = firstItem;
        // i moves only when a child is kept, because removing child i shifts the next child into
        // slot i.
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // Only removals at the head move firstItem. With firstItem 3, children 3..6 and
                // range from 5, it removes 3 and 4 and returns 5.
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Gets item view
     * 
     * @return the cached view
     */
    public View getItem() {
       // Returns null when nothing is cached, so the caller has to build a new view.
       return  pollFirstView(activeItems);
    }
    
    /**
     * Gets empty item view
     * 
     * @return the cached view
     */
    public View getEmptyItem() {
        return  pollFirstView(emptyItems);
    }

    /**
     * Clears all views
     */
    public void clearAll() {
        if (activeItems != null) {
            activeItems.clear();
        }
        if (emptyItems != null) {
            emptyItems.clear();
        }
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     * 
     * @param view view to add
     *
     * @return the cache list
     */
    private List<View> appendToList(View view, List<View> cache) {
    	// Callers must store the returned list, since a null cache is replaced by a new one.
    	List<View> tmpList = cache;
        if (tmpList == null) {
        	tmpList = new LinkedList<View>();
        }
        tmpList.add(view);
        return tmpList;
    }

    /**
     * Adds view to cache. Determines view type (empty or items view) by index
     * 
     * @param view the view to be cached
     * @param index the index of view
     */
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // Out-of-range positions only exist on a non-cyclic wheel; a cyclic wheel wraps, so every
        // view goes to the item cache.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // empty view
            emptyItems = appendToList(view, emptyItems);
        } else {
            activeItems = appendToList(view, activeItems);
        }
    }
    
    /**
     * Gets view from specified cache.
     * 
     * @param cache the cache
     * @return the first view from specified cache
     */
    private View pollFirstView(List<View> cache) {
    	View view = null;
        // Null for a missing or empty cache; otherwise the oldest view is removed and returned.
        if (cache != null && cache.size() > 0) {
            view = cache.get(0);
            cache.remove(0);
        }
        return view;
    }
    
    
}
