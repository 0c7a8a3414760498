/*
 * Handles long presses on a search result item. On the item container it dispatches trigger 2104
 * with the view's tag and returns true, which consumes the event. Any other view returns false, so
 * the press is not handled here.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.taobao.ju.android.R;

class SearchResultLongClickListener implements View.OnLongClickListener {
    final SearchResultItemAdapter adapter;

    SearchResultLongClickListener(SearchResultItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tm_search_result_list_item_container) {
            adapter.dispatchTrigger(2104, v.getTag());
            return true;
        }
        return false;
    }
}
