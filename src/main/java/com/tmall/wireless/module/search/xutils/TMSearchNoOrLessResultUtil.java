/*
 * Opens an item detail page. It builds a URI string from a lazily assembled static prefix, the
 * itemDetail path and the numeric item id, and hands it to the NavigatorAdapter when one is
 * registered.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

public class TMSearchNoOrLessResultUtil {
    private static String prefix = null;
    /**
     * Builds the prefix once and caches it in the static field shared by all instances.
     */
    private void initPrefix() {
        if (prefix == null) {
            StringBuilder baseUrlBuilder = new StringBuilder(50);
            baseUrlBuilder.append("tmall");
            baseUrlBuilder.append("://");
            baseUrlBuilder.append("page.tm");
            prefix = baseUrlBuilder.toString();
        }
    }

    public void openItemDetail(Context context, long itemId) {
        initPrefix();
        StringBuilder builder = new StringBuilder(prefix);
        builder.append("/itemDetail?itemId=");
        // For item id 123, this makes "/itemDetail?itemId=123" follow the prefix.
        builder.append(itemId);
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            navigatorAdapter.toUri(context, builder.toString());
        }
    }
}
