/*
 * Carries a URL together with the context and component, so that NavigateUrlEventHandler can open
 * it.
 */
package com.taobao.android.purchase.kit.event;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class NavigateUrlEvent extends ComponentEvent {

    public String url;

    public NavigateUrlEvent(Context context, Component userTrack, String url) {
        // Every instance passes 1015 as the third constructor argument.
        super(context, userTrack, 1015);
        this.url = url;
    }
}
