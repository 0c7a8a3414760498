/*
 * Routes clicks on a search result item's views to its SearchResultItemAdapter by view id.
 * Container and shop clicks dispatch triggers 101 and 109 with the view's tag, and the action
 * button goes to dispatchActionFeature. The multi-SKU expand button expands the SKU info, and ids
 * not listed here are ignored.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.taobao.ju.android.R;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultItemAdapter adapter;

    SearchResultClickListener(SearchResultItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tm_search_result_list_item_container) {
            adapter.dispatchTrigger(101, v.getTag());
        } else if (viewId == R.id.tm_search_result_item_shop) {
            adapter.dispatchTrigger(109, v.getTag());
        } else if (viewId == R.id.tm_search_result_item_action_btn) {
            adapter.dispatchActionFeature(v, v.getTag());
        } else if (viewId == R.id.tm_search_result_item_multi_sku_expand_btn) {
            adapter.multiSkuInfo.expandSku();
            // The button is hidden once the SKUs are expanded, so it cannot trigger the expansion
            // a second time.
            adapter.multiSkuExpandButton.setVisibility(View.GONE);
        }
    }
}
