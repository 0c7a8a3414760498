/*
 * Forwards the recycler view's load-more callback to the waterfall manager's loadMoreData, adding
 * no paging or state of its own.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import com.tmall.wireless.ui.widget.TMRecyclerView;

class WaterfallLoadMoreListener implements TMRecyclerView.LoadMoreListener {
    final SearchWaterfallManager waterfallManager;

    WaterfallLoadMoreListener(SearchWaterfallManager waterfallManager) {
        this.waterfallManager = waterfallManager;
    }

    @Override
    public void onLoadMore() {
        waterfallManager.loadMoreData();
    }
}
