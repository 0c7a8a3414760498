/*
 * A purchase event that carries a URL and is fixed to event id 1015.
 */
package com.taobao.android.purchase.kit.event;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class UrlEvent extends PurchaseEvent {
    public String url;

    public UrlEvent(Context context, Component component, String url) {
        // 1015 is the id that PurchaseKitLoader registers NavigateUrlHandler under.
        super(context, component, 1015);
        this.url = url;
    }
}
