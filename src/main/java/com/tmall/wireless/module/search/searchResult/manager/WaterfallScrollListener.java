/*
 * Forwards the waterfall list's scroll events to the manager's event listener and toggles a cache
 * flag while the user drags. It does nothing once the manager's activity is destroyed.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.support.v7.widget.RecyclerView;

import com.tmall.wireless.module.search.xbiz.funnysearch.cache.TMSearchFunnyLRUCache;

class WaterfallScrollListener extends RecyclerView.OnScrollListener {
    final SearchWaterfallManager waterfallManager;

    WaterfallScrollListener(SearchWaterfallManager waterfallManager) {
        this.waterfallManager = waterfallManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(!waterfallManager.activity.isDestroy()){
            // State 1 (dragging) and state 0 (idle) fire event 4106. State 2 (settling) does not.
            if (newState == 1 || newState == 0) {
                waterfallManager.eventListener.onTrigger(4106, null);
            }

            // The cache flag stays true from the start of a drag until the list comes to rest.
            // Settling leaves it unchanged.
            if (newState == 1) {
                TMSearchFunnyLRUCache.setState(true);
            } else if (newState == 0) {
                TMSearchFunnyLRUCache.setState(false);
            }
        }


    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(!waterfallManager.activity.isDestroy()){
            // Sends the vertical delta as the payload on every scroll callback.
            waterfallManager.eventListener.onTrigger(4107, dy);
        }
    }
}
