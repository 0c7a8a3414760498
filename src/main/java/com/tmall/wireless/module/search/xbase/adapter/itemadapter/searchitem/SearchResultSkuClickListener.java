/*
 * Forwards every click it receives to the adapter as trigger 110 with the clicked view's tag,
 * whatever the view's id.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

class SearchResultSkuClickListener implements View.OnClickListener {
    final SearchResultItemAdapter adapter;

    SearchResultSkuClickListener(SearchResultItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchTrigger(110, v.getTag());
    }
}
