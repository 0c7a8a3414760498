/*
 * Runnable that appends a URL to the tab adapter's degrade list and redraws the tabs.
 */
package com.taobao.ju.android.category;

import java.util.ArrayList;

/**
 * Adds a degrade url to the tab adapter and refreshes it.
 */
class DegradeUrlAdder implements Runnable {

    final CategoryTabAdapter adapter;
    final String url;

    DegradeUrlAdder(CategoryTabAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void run() {
        // Skipped once the activity is gone or finishing, so no update reaches a dead screen.
        if (adapter.mContext == null || adapter.mContext.isFinishing()) {
            return;
        }
        if (adapter.mDegradeUrls == null) {
            adapter.mDegradeUrls = new ArrayList<String>();
        }
        adapter.mDegradeUrls.add(url);
        adapter.notifyDataSetChanged();
    }
}
