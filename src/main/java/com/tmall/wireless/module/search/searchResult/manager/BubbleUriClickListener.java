/*
 * Opens the URL given at construction when the bubble is clicked, using the registered
 * NavigatorAdapter and the bubble manager's activity. If no adapter is registered, the click does
 * nothing.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

class BubbleUriClickListener implements View.OnClickListener {
    final SearchBubbleManager bubbleManager;
    final String url;

    BubbleUriClickListener(SearchBubbleManager bubbleManager, String url) {
        this.bubbleManager = bubbleManager;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (adapter != null) {
            adapter.toUri(bubbleManager.activity, url);
        }
    }
}
