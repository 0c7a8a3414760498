/*
 * Receives broadcasts and asks the waterfall manager to refresh its adapter for every intent,
 * ignoring the intent's action and extras.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final SearchWaterfallManager waterfallManager;

    RefreshReceiver(SearchWaterfallManager waterfallManager) {
        this.waterfallManager = waterfallManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        waterfallManager.notifyAdapter();
    }
}
