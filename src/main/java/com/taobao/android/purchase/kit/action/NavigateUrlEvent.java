/*
 * Purchase event that carries a URL to open; NavigateUrlHandler reads its url field and acts only
 * on events of this class.
 */
package com.taobao.android.purchase.kit.action;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public final class NavigateUrlEvent extends PurchaseEvent {

    public String url;

    public NavigateUrlEvent(Context context, Component component, String u) {
        super(context, component, 1015);
        this.url = u;
    }

}
