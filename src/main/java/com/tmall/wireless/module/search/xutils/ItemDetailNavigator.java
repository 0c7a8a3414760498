/*
 * Builds an item detail URI of the form baseUrl + "/itemDetail?itemId=" + id and passes it to the
 * registered NavigatorAdapter. For example, id 42 ends with "itemId=42".
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

public class ItemDetailNavigator {
    private static String baseUrl = null;

    /**
     * baseUrl is static, so it is built once on first use and shared by every instance.
     */
    private void ensureBaseUrl() {
        if (baseUrl == null) {
            baseUrl = new StringBuilder(50).append("shopapp").append("://").append("page.example").toString();
        }
    }

    public void openItemDetail(Context context, long itemId) {
        ensureBaseUrl();
        StringBuilder uriStr = new StringBuilder(baseUrl).append("/itemDetail?itemId=").append(itemId);
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        // If no NavigatorAdapter is registered, the call does nothing.
        if (navigatorAdapter != null)
            navigatorAdapter.toUri(context, uriStr.toString());
    }
}
