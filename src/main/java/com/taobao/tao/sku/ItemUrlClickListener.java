/*
 * Opens a bundled item's page when its image is tapped, by posting a URL navigation event to the
 * event center under the adapter's context.
 */
package com.taobao.tao.sku;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventCenter;

class ItemUrlClickListener implements View.OnClickListener {

    /**
     * Held only so onClick can post with the adapter's context.
     */
    final CombineGoodAdapter adapter;
    final String url;

    ItemUrlClickListener(final CombineGoodAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        UrlNavigationEvent urlEvent = new UrlNavigationEvent(url);
        EventCenter.post(adapter.mContext, urlEvent);
    }
}
