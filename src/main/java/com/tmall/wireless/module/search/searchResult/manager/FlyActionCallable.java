/*
 * Wraps a ProductAction so that its fly action can run as a Callable task; call delegates to
 * runFlyAction, which returns null.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import com.tmall.wireless.module.search.searchResult.action.ProductAction;

import java.util.concurrent.Callable;

class FlyActionCallable implements Callable<Integer> {
    final ProductAction action;
    final SearchWaterfallManager manager;

    FlyActionCallable(SearchWaterfallManager searchWaterfallManager, ProductAction action) {
        this.manager = searchWaterfallManager;
        this.action = action;
    }

    public Integer call() throws Exception {
        return runFlyAction();
    }

    public Integer runFlyAction() {
        this.action.flyAction();
        // No count is produced, so a Future on this task yields null.
        return null;
    }
}
