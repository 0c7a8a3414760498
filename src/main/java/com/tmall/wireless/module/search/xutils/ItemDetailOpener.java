package com.tmall.wireless.module.search.xutils;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;

public class ItemDetailOpener {
    private static String pageUriPrefix = null;

    private void initPageUriPrefix() {
        if (pageUriPrefix == null) {
            pageUriPrefix = new StringBuilder(50).append("tmall").append("://").append("page.tm").toString();
        }
    }

    public void openItemDetail(Context context, long j) {
        initPageUriPrefix();
        String stringBuilder = new StringBuilder(pageUriPrefix).append("/itemDetail?itemId=").append(j).toString();
        NavigatorAdapter navigatorAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            navigatorAdapter.toUri(context, stringBuilder);
        }
    }
}
